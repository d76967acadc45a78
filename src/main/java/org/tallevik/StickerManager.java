/*
 * Serves the camera's filter and sticker data. It builds the filter catalog, forms sticker paths,
 * loads sticker descriptions from JSON files under the sticker root, and keeps a list of recent
 * stickers capped at 12 in preferences. It also keeps id-order strings such as "5,3,1,". saveOrder
 * and moveToFrontOfOrder write these strings, and sortByOrderAndType reads them back through
 * OrderComparator to sort lists in place. Recent stickers flow from addCommonSticker, through
 * removeMissingStickers, to getRecentStickerRes.
 */
package org.tallevik;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.BaseEntity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.StickerItem.Res;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.gson.Gson;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StickerManager {
	/**
	 * Returns a new list on each call, in a fixed order. The NULL filter comes first and is the
	 * only one built with the extra true argument. Fourteen named filters follow, each paired with
	 * a drawable and a label string.
	 */
	public static List<FilterItem> getFilters(Context context) {
		List<FilterItem> filters = new ArrayList<FilterItem>();
		filters.add(new FilterItem(FilterType.NULL, R.drawable.m0,
				context.getResources().getString(R.string.fa), true));
		filters.add(new FilterItem(FilterType.Amaro, R.drawable.js,
				context.getString(R.string.ff)));
		filters.add(new FilterItem(FilterType.Antique, R.drawable.jt,
				context.getString(R.string.f1)));
		filters.add(new FilterItem(FilterType.Brannan, R.drawable.k_,
				context.getString(R.string.f2)));
		filters.add(new FilterItem(FilterType.Brooklyn, R.drawable.ka,
				context.getString(R.string.f3)));
		filters.add(new FilterItem(FilterType.Calm, R.drawable.kj,
				context.getString(R.string.f4)));
		filters.add(new FilterItem(FilterType.Cool, R.drawable.l5,
				context.getString(R.string.f5)));
		filters.add(new FilterItem(FilterType.Evergreen, R.drawable.lz,
				context.getString(R.string.f6)));
		filters.add(new FilterItem(FilterType.Healthy, R.drawable.mc,
				context.getString(R.string.f7)));
		filters.add(new FilterItem(FilterType.Hefe, R.drawable.md,
				context.getString(R.string.f8)));
		filters.add(new FilterItem(FilterType.Hudson, R.drawable.mf,
				context.getString(R.string.f9)));
		filters.add(new FilterItem(FilterType.Inkwell, R.drawable.ny,
				context.getString(R.string.fw)));
		filters.add(new FilterItem(FilterType.Latte, R.drawable.o4,
				context.getString(R.string.f_)));
		filters.add(new FilterItem(FilterType.Pixar, R.drawable.qn,
				context.getString(R.string.fb)));
		filters.add(new FilterItem(FilterType.Romance, R.drawable.rq,
				context.getString(R.string.fc)));
		return filters;
	}

	/**
	 * The zip of the store's sticker pack: for example, "12" gives FileKeyUtils.getFilePath("sticker/12.zip").
	 */
	public static String getZipPath(String fileName) {
		return FileKeyUtils.getFilePath("sticker" + File.separator + fileName + ".zip");
	}

	/**
	 * Remove common stickers which doesn't exists.
	 */
	public static void removeMissingStickers(Context context) {
		// A null context does nothing.
		if (context != null) {
			LimitedLinkedMap<String, String> commonStickers = (LimitedLinkedMap<String, String>) PreferenceUtil
					.getObject(context, "PRE_FLAG_COMMON_STICKERS");
			if (commonStickers == null || commonStickers.size() == 0) {
				return;
			}
			// Keys of paths that no longer exist are collected first and removed after the loop,
			// because removing during the entrySet iteration would throw
			// ConcurrentModificationException.
			List<String> dirs = new ArrayList<String>();
			// remove missing sticker items
			for (Map.Entry<String, String> entry : commonStickers.entrySet()) {
				String sticker = entry.getValue();
				File dir = new File(sticker);
				if (!dir.exists()) {
					dirs.add(entry.getKey());
				}
			}
			for (String key : dirs) {
				commonStickers.remove(commonStickers.get(key));
			}
			// The pruned map is written back so the next read sees it.
			PreferenceUtil.putObject(context, "PRE_FLAG_COMMON_STICKERS",
					commonStickers);
		}
	}

	/**
	 * 将列表当前的排序保存到sharedPreferences当中
	 */
	public static void saveOrder(Context context,
			List<? extends StickerItem> list, int type) {
		// A null or empty list leaves the stored order untouched.
		if (list != null && list.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < list.size(); j++) {
				StickerItem item = list.get(j);
				// Each id is followed by a comma, so ids 1, 2 and 3 give "1,2,3,". OrderComparator
				// and moveToFrontOfOrder match against this trailing-comma form.
				sb.append(item.getId() + ",");
			}
			String KEY = "pref_key_sticker_order";
			// Type 0 writes to the color-order key. Any other type writes to the sticker-order
			// key.
			if (type == 0) {
				KEY = "pre_key_color_order";
			} else if (type == 0) {
				KEY = "pre_key_font_order";
			}
			PreferenceUtil.putString(context.getApplicationContext(), KEY,
					sb.toString());
		}
	}

	/**
	 * 从sharePreferences中获得stickers的顺序关系
	 * 
	 * @return 其中保存排好序的stickerId列表，如： 1,2,3,5,4
	 */
	public static String getOrderByType(Context context, int type) {
		String KEY = "pref_key_sticker_order";
		if (type == 0) {
			KEY = "pre_key_color_order";
		} else if (type == 0) {
			KEY = "pre_key_font_order";
		}
		// Uses the same key choice as saveOrder. A missing value reads as "".
		return PreferenceUtil.getString(context
				.getApplicationContext(), KEY, "");
	}

	/**
	 * For example, "cat" gives Paths.appDir/sticker/cat.
	 */
	public static String getStickerPath(String fileName) {
		return Paths.appDir + File.separator + "sticker" + File.separator
				+ fileName;
	}

	public static List<StickerItem> loadStickers() {
		// Scans Paths.stickerRootDir recursively. A missing or empty directory gives an empty
		// list.
		File rootDir = new File(Paths.stickerRootDir);
		List<StickerItem> stickers = new ArrayList<StickerItem>();
		loadStickersFrom(rootDir.getAbsolutePath(), stickers);
		return stickers;
	}

	public static List<Res> createStickerRes(int count) {
		List<Res> resList = new ArrayList<Res>();
		// Names are zero-padded below 10, so count 12 gives "01.png" through "09.png", then
		// "10.png", "11.png" and "12.png". A count of 0 or less gives an empty list.
		for (int i = 1; i <= count; i++) {
			String path;
			if (i < 10) {
				path = "0" + i + ".png";
			} else {
				path = i + ".png";
			}
			resList.add(new Res(path, 0));
		}
		return resList;
	}

	public static List<Res> getRecentStickerRes(Context context) {
		// A null context returns null rather than an empty list.
		if (context == null) {
			return null;
		}
		// Pruning first means only paths that still exist are returned.
		removeMissingStickers(context);
		List<Res> stickerArray = new ArrayList<Res>();
		LimitedLinkedMap<String, String> commonStickers = (LimitedLinkedMap<String, String>) PreferenceUtil
				.getObject(context, "PRE_FLAG_COMMON_STICKERS");
		if (commonStickers != null) {
			// Each kept path is inserted at index 0, which reverses the map's iteration order so
			// its last entry comes first. Empty paths are skipped.
			for (Map.Entry<String, String> entry : commonStickers.entrySet()) {
				if (!"".equals(entry.getValue())) {
					stickerArray.add(0, new Res(entry.getValue(),
							0));
				}
			}
		}
		return stickerArray;
	}

	/**
	 * Walks the tree depth first, appends to the given list and returns that same list. A file is
	 * parsed only if its name ends with the name of its folder. In folder "hearts", the files
	 * "hearts" and "my_hearts" are read, but "hearts.json" is not.
	 */
	public static List<StickerItem> loadStickersFrom(String dirName,
			List<StickerItem> stickers) {
		File rootDir = new File(dirName);
		File[] subFiles = rootDir.listFiles();
		// listFiles gives null for a missing or unreadable folder, and that case is handled like
		// an empty folder.
		if (subFiles != null && subFiles.length != 0) {
			File[] files = subFiles;
			int j = files.length;
			for (int i = 0; i < j; i++) {
				File subFile = files[i];
				if (subFile.isDirectory()) {
					loadStickersFrom(subFile.getAbsolutePath(),
							stickers);
				} else if ((subFile.isFile())
						&& (subFile.getName().endsWith(rootDir.getName()))) {
					// Try-with-resources closes the reader and the stream, and the file is read as
					// UTF-8.
					try (InputStream inputStream = new FileInputStream(
								subFile);
						InputStreamReader reader = new InputStreamReader(
								inputStream, "UTF-8")) {
						StickerItem stickerItem = new Gson()
								.fromJson(reader,
										StickerItem.class);
						if (stickerItem != null) {
							// The Res list is rebuilt from count, replacing whatever the JSON
							// held. The icon is always the first image, "01.png".
							stickerItem.setRes(StickerManager
									.createStickerRes(stickerItem
											.getCount()));
							stickerItem.setIcon("01.png");
							stickers.add(stickerItem);
						}
					} catch (UnsupportedEncodingException e) {
						// An I/O failure is printed, that file is skipped, and the scan continues.
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return stickers;
		}
		return stickers;
	}

	public static void openByCode(Activity activity, int code) {
		// Codes 11 to 14 open a screen. Any other code opens nothing.
		switch (code) {
		default:
			break;
		case 11:
			CameraActivity.start(activity, 3);
			break;
		case 12:
			PhotoSelectActivity.start(activity, "from_sticker_store");
			break;
		case 13:
			PhotoEditActivity.launchWithStatus(activity, "",
					PhotoSource.TAKEPHOTO, 33);
			break;
		case 14:
			CameraActivity.start(activity, 14);
		}
		// The calling activity finishes for every code, including unknown ones.
		activity.finish();
	}

	public static String getDefaultOrder(Context context) {
		// Reads the type 0 order, which is stored under the color-order key.
		return getOrderByType(context, 0);
	}

	public static void addCommonSticker(Context context, String filePath) {
		if (context != null) {
			LimitedLinkedMap<String, String> commonStickers = (LimitedLinkedMap<String, String>) PreferenceUtil
					.getObject(context, "PRE_FLAG_COMMON_STICKERS");
			// The first use creates an access-ordered map capped at 12 entries, so adding a 13th
			// distinct path drops the least recently used one.
			if (commonStickers == null) {
				commonStickers = new LimitedLinkedMap<String, String>(16,
						0.75f, true, 12);
			}
			// Keys and values are both the path. Putting a path that already exists moves it to
			// the newest end without growing the map.
			commonStickers.put(filePath, filePath);
			PreferenceUtil.putObject(context, "PRE_FLAG_COMMON_STICKERS",
					commonStickers);
		}
	}

	/**
	 * 添加到某个排列顺序的前面
	 * */
	public static void moveToFrontOfOrder(Context context, String stickerId,
			int type) {

		// An empty or null id does nothing.
		if (!TextUtils.isEmpty(stickerId)) {
			stickerId += ",";

			// The order is read with type 0 whatever type is passed, and written to the key that
			// type selects. Example: id "5" with "3,5,1," stored. ",3,5,1," has ",5," replaced by
			// ",", giving ",3,1,", which becomes "3,1," and then "5,3,1,". The leading comma keeps
			// "15," from matching "5,".
			String order = getDefaultOrder(context);
			if (("," + order).contains("," + stickerId)) {// 在默认的排序里删除这个值
				order = ("," + order).replace("," + stickerId, ",").substring(1);
			}

			stickerId += order;
			String KEY = "pref_key_sticker_order";
			if (type == 0) {
				KEY = "pre_key_color_order";
			} else if (type == 0) {
				KEY = "pre_key_font_order";
			}
			PreferenceUtil.putString(context
					.getApplicationContext(), KEY, stickerId);
		}
	}

	/**
	 * Sorts with type 0.
	 */
	public static void sortByOrder(Context context,
			List<? extends BaseEntity> sources) {
		sortByOrderAndType(context, sources, 0);
	}

	public static void sortByOrderAndType(Context context,
			List<? extends BaseEntity> sources, int type) {
		// A null or empty list, or an empty stored order, leaves the list as it is.
		if (sources == null || sources.size() == 0) {
			return;
		}

		String order = getOrderByType(context, type);
		if (order != null && order.length() != 0) {
			// Sorts in place. Collections.sort is stable, so entries that compare equal keep their
			// relative order.
			Collections.sort(sources, new OrderComparator(order));
		}
	}

	/**
	 * 添加id到排列顺序的前面
	 * */
	public static void addOrderFor(String id, int code) {
		// Codes 1 and 2 map to type 0. Any other code is ignored. The context comes from
		// AppConfig2.
		int type = -1;
		switch (code) {
		case 1:
		case 2:
			type = 0;
			break;
		}
		if (type != -1) {
			moveToFrontOfOrder(AppConfig2.getContext(), id, type);
		}

	}

	public static void loadAsync(StickerCallback callback) {
		// LoadSource runs on the io scheduler, and LoadSubscriber gets the result with the
		// callback on the Android main thread.
		Observable.create(new LoadSource()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadSubscriber(callback));
	}

	public static boolean deleteRecursive(File fileOrDirectory) {
		// Children are deleted before their folder, because File.delete fails on a non-empty
		// directory. The walk stops at the first failure, which can leave part of the tree in
		// place.
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
					return false;
				}
			}
		}

		return fileOrDirectory.delete();
	}
}
