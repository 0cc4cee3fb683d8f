/*
 * Touch handler with two modes chosen by the constructor. Mode 0 passes every event to a
 * GestureDetector driven by a RemoteGestureListener. Mode 1 treats the touched image as a
 * color-keyed remote: when the finger lifts, it maps the touch back to a bitmap pixel, reads that
 * pixel's color and sends the command stored for that color. KEY_IR_MODE decides whether the color
 * is looked up in MainActivity.irCodeMap and transmitted, or looked up in the given map and passed
 * to sendIrCode.
 */
package app.evreren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraren.MyApplication;
import com.fenraren.helpers.RemoteGestureListener;
import com.fenraren.tvremote.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class ImageTouchListener implements View.OnTouchListener {
        public final int mode;
        public final Object target;
        /**
         * Holds a GestureDetector in mode 0 and the color-to-command map in mode 1; onTouch casts
         * it according to mode.
         */
        public final Object detector;

        // GestureDetector constructor
        public ImageTouchListener(RemoteFragment fragment, AppCompatActivity activity) {
                mode = 0; // Gesture mode
                target = fragment;
                detector = new GestureDetector(activity, new RemoteGestureListener(this));
        }

        // Constructor with color-to-command map
        public ImageTouchListener(MainActivity activity, HashMap<Integer, String> map) {
                mode = 1; // Color map mode
                target = activity;
                detector = map;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
                switch (mode) {
                        case 0:
                                return ((GestureDetector) detector).onTouchEvent(event);

                        case 1:
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                        ImageView imageView = (ImageView) v;
                                        MainActivity activity = (MainActivity) target;
                                        Bitmap bitmap = activity.backgroundBitmap;

                                        Matrix inverse = new Matrix();
                                        // The inverted image matrix undoes the view's scaling and
                                        // offset. For example, with the image drawn at twice its
                                        // size, a touch at (100, 40) maps to pixel (50, 20).
                                        imageView.getImageMatrix().invert(inverse);

                                        float[] point = new float[] { event.getX(), event.getY() };
                                        inverse.mapPoints(point);

                                        // White is the fallback when the mapped point falls
                                        // outside the bitmap and getPixel throws
                                        // IllegalArgumentException.
                                        int pixelColor = Color.WHITE;
                                        try {
                                                pixelColor = bitmap.getPixel((int) point[0], (int) point[1]);
                                        } catch (IllegalArgumentException ignored) {
                                        }

                                        if (MyApplication.sharedPreferences.getBoolean("KEY_IR_MODE", false)) {
                                                String irCode = (String) MainActivity.irCodeMap.get(pixelColor);
                                                activity.transmitIrSignal(irCode);
                                        } else {
                                                activity.sendIrCode(((Map<Integer, String>) detector).get(pixelColor));
                                        }
                                }
                                return false;

                        default:
                                return false;
                }
        }
}
