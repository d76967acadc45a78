/*
 * Maps a puzzle-layout JSON onto nested lists through field names: each layout holds pieces, and
 * each piece holds a list of Point corners.
 */
package com.drarerix.camera.bean;

import android.graphics.Point;

import java.util.List;

/**
 * The puzzle layouts for one photo count, read from JSON:
 * {"puzzConfig":[{"pieceId":..,"piecesList":[{"pointList":[{"x":..,"y":..},..]},..]},..]}.
 * Corners are in an 800 x 800 square.
 */
public class PuzzConfigBean {
    private List<PieceSetBean> puzzConfig;

    public List<PieceSetBean> getPuzzConfig() {
        return puzzConfig;
    }

    /**
     * One layout: its pieces, one per photo.
     */
    public static class PieceSetBean {
        /**
         * Read from the JSON's pieceId key; it is public, so callers read it directly.
         */
        public int pieceId;
        private List<PieceBean> piecesList;

        public List<PieceBean> getPiecesList() {
            return piecesList;
        }
    }

    /**
     * One piece: the corners of its polygon, in order.
     */
    public static class PieceBean {
        /**
         * Gson fills each android.graphics.Point from its x and y fields.
         */
        private List<Point> pointList;

        public List<Point> getPointList() {
            return pointList;
        }
    }
}
