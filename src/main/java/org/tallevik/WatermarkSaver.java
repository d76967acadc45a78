package org.tallevik;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import com.sherly.sweet.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WatermarkSaver {
	/**
	 * Draws a watermark at the bottom-right of image, writes it as JPEG to
	 * Paths.photoDir/fileName.jpg, has the media scanner index it, and returns the file; returns
	 * null when image is null.
	 */
	public static File saveWatermarkedImage(Context context, String fileName,
			Bitmap image, int watermarkIndex) throws IOException {

		File savePath = null;
		if (image != null) {
			Integer[] watermarkIds = new Integer[20];
			watermarkIds[0] = R.drawable.py;
			watermarkIds[1] = R.drawable.p6;
			watermarkIds[2] = R.drawable.p8;
			watermarkIds[3] = R.drawable.p_;
			watermarkIds[4] = R.drawable.pb;
			watermarkIds[5] = R.drawable.pd;
			watermarkIds[6] = R.drawable.pf;
			watermarkIds[7] = R.drawable.ph;
			watermarkIds[8] = R.drawable.pj;
			watermarkIds[9] = R.drawable.pn;
			watermarkIds[10] = R.drawable.pp;
			watermarkIds[11] = R.drawable.pr;
			watermarkIds[12] = R.drawable.pt;
			watermarkIds[13] = R.drawable.pv;
			watermarkIds[14] = R.drawable.px;
			watermarkIds[15] = R.drawable.q0;
			watermarkIds[16] = R.drawable.q2;
			watermarkIds[17] = R.drawable.q4;
			watermarkIds[18] = R.drawable.q6;
			watermarkIds[19] = R.drawable.q8;

			// watermarkIndex must be 0 to 19, or the lookup throws ArrayIndexOutOfBoundsException.
			Bitmap watermark = BitmapFactory.decodeResource(
					context.getResources(), watermarkIds[watermarkIndex]);

			int width = image.getWidth();
			int height = image.getHeight();

			// 创建一个新的和SRC长度宽度一样的位图
			Bitmap waterMarkedImage = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);

			// The mark sits 5 px right of and 10 px below flush bottom-right, so its edges are
			// clipped; for example, a 1000x800 image with a 200x100 mark draws at (805, 710).
			int waterWidth = watermark.getWidth();
			int waterHeight = watermark.getHeight();

			Canvas cv = new Canvas(waterMarkedImage);
			// 在画布0，0坐标上开始绘制原始图片
			cv.drawBitmap(image, 0, 0, null);
			// 在画布上绘制水印图片
			cv.drawBitmap(watermark, width - waterWidth + 5, height
					- waterHeight + 10, null);
			// 保存
			cv.save(Canvas.ALL_SAVE_FLAG);
			cv.restore();
			File fp = new File(Paths.photoDir);
			if (!fp.exists()) {
				fp.mkdirs();
			}
			// An existing file with this name is overwritten.
			fileName = fileName + ".jpg";
			File f = new File(fp, fileName);
			FileOutputStream fos = new FileOutputStream(f);
			// Quality 100; JPEG keeps no alpha channel. compress reports a failed write by its
			// result; a failed write closes the file and leaves none behind.
			try {
				if (!waterMarkedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
					throw new IOException("Cannot write " + f);
				}
				fos.flush();
			} catch (IOException e) {
				fos.close();
				f.delete();
				throw e;
			}
			fos.close();
			savePath = f;
			Intent intent = new Intent(
					"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			intent.setData(Uri.fromFile(f));
			context.sendBroadcast(intent);
		}
		return savePath;
	}
}
