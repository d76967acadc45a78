/*
 * GLSurfaceView that is also its own renderer, set up for GLES 2, RGBA8888 with a 16-bit depth
 * buffer, and drawing only on request. It keeps VertexData's vertex and texture coordinates in
 * direct buffers. applyLayout rewrites those buffers from the view and image sizes, the scale type
 * and the rotation, then derives frameSize from them. An optional filter is swapped on the GL
 * thread through setFilter and kept sized through updateFilterSize. The base callbacks only clear
 * the screen and record the viewport; subclasses draw on top of that.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlFilterSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * 纹理相关参数
     */
    protected int imageWidth, imageHeight;
    /**
     * Surface size, written in onSurfaceChanged and read by applyLayout and updateFilterSize.
     */
    protected int viewWidth, viewHeight;
    /**
     * -1 means no texture yet, and subclasses check for it before drawing.
     */
    protected int textureId = -1;

    /**
     * 顶点坐标Buffer和纹理坐标Buffer
     */
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer textureBuffer;

    protected ScaleType scaleType = ScaleType.FIT_XY; //默认直接进行拉伸

    /**
     * 当前帧的图像宽高
     */
    protected int[] frameSize = new int[2];

    /**
     * 滤镜
     */
    protected GLFilter filter;

    protected int frameRotation;

    public GlFilterSurfaceView(Context context) {
        this(context, null);
    }

    public GlFilterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // GL reads these floats from native memory, so the buffers are direct and in native byte
        // order, with 4 bytes per float.
        vertexBuffer = ByteBuffer
                .allocateDirect(VertexData.VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinds to position 0 after put, so GL and RenderUtils read from the first coordinate.
        vertexBuffer.put(VertexData.VERTICES).position(0);
        textureBuffer = ByteBuffer
                .allocateDirect(VertexData.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(VertexData.TEXTURE_COORDS).position(0);

        setupGl();
    }

    /**
     * 根据旋转、翻转及缩放类型对纹理坐标进行初始化
     *
     * @param rotation    Texture Rotation
     * @param flipHorizon 是否进行横向翻转
     * @param flipVertical 是否进行纵向翻转
     */
    protected void applyLayout(int rotation, boolean flipHorizon, boolean flipVertical) {
        // mapRotation is public and can be overridden; the default uses only the rotation and the
        // horizontal flip.
        int rotationNum = mapRotation(rotation, flipHorizon, flipVertical);
        // adjustSize rewrites vertexBuffer and textureBuffer in place, so frameSize has to be
        // computed afterwards from the updated buffers.
        RenderUtils.adjustSize(viewWidth, viewHeight, imageWidth, imageHeight,
                scaleType, vertexBuffer, textureBuffer, rotationNum, flipHorizon, flipVertical);

        // calculate Rectangle data
        RenderUtils.computeFrameSize(vertexBuffer, VertexData.VERTICES.length, textureBuffer, VertexData.TEXTURE_COORDS.length, frameSize);
    }

    /**
     * Does nothing without a filter. It is called after each filter swap and on each surface
     * change, so a new filter gets the current sizes.
     */
    public void updateFilterSize(){
        if (filter != null) {
            filter.setDisplaySize(viewWidth, viewHeight);
            filter.setInputSize(imageWidth, imageHeight);
        }
    }

    public int mapRotation(int rotation, boolean flipHorizon, boolean flipVertical){
        return Rotation.toQuarterTurns(rotation, flipHorizon);
    }

    public void setupGl() {
        // GLSurfaceView needs the client version and config chooser set before setRenderer, and
        // setRenderer can be called only once, which is why this runs from the constructor.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(this);
        // Frames are drawn only after requestRender, for example from the camera's frame listener.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /////////////////////////////////////////////////////////////////////////////////
    // All the Callback method
    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears to fully transparent black, together with the depth buffer that depth testing
        // uses.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        viewWidth = width;
        viewHeight = height;
        updateFilterSize();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        // A filter that is already held is initialised again in each new GL context.
        if (filter != null)
            filter.init();
    }

    public void setFilter(GLFilter filter) {
        // queueEvent runs the swap on the GL thread, where the old filter can be destroyed and the
        // new one initialised with a current context.
        queueEvent(new SetFilterTask(this, filter));
    }
}
