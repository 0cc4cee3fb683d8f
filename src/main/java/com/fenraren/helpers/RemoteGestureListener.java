/*
 * Maps touch gestures to remote commands. Flings and single taps each send a fixed encoded string
 * through the RemoteFragment held as the ImageTouchListener's target, while long presses and
 * double taps only defer to the default handling. AdsHelper.isSwipeReversed() swaps the string
 * sent for each pair of opposite swipes.
 */
package com.fenraren.helpers;

import app.evreren.ImageTouchListener;

import app.evreren.RemoteFragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class RemoteGestureListener extends GestureDetector.SimpleOnGestureListener {
	public final ImageTouchListener remoteController;

    public RemoteGestureListener(ImageTouchListener remoteController) {
    	super();
        this.remoteController = remoteController;
    }
	
@Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so later fling and tap callbacks are delivered for
        // it.
        return true;
    }
      
    @Override
    public final void onLongPress(MotionEvent e) {
    	remoteController.getClass();
		super.onLongPress(e);
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
    	remoteController.getClass();
		return super.onDoubleTap(e);
    }

    /**
     * Both limits apply together: a fling needs more than 100 pixels of travel and more than 100
     * pixels per second of speed along its dominant axis.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // The axis with more travel wins, and equal travel counts as vertical. For diffX 150,
            // diffY 40 and velocityX 300 the horizontal branch runs, and a rightward fling sends
            // the non-reversed string of its pair.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        remoteController.getClass();
                        // Reversal swaps each pair, so a right fling then sends what a left fling
                        // normally sends.
                        if (AdsHelper.isSwipeReversed()) {
                        	((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAA0Aw==");
                        } else {
                        	((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAAzAw==");
                        }
                    } else {
                    	remoteController.getClass();
                    	if (AdsHelper.isSwipeReversed()) {
                    		((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAAzAw==");
                    	} else {
                    		((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAA0Aw==");
                    	}
                    }
                }
            } else {
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                    	remoteController.getClass();
                    	if (AdsHelper.isSwipeReversed()) {
                    		((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAB0Aw==");
                    	} else {
                    		((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAB1Aw==");
                    	}
                    } else {
                    	remoteController.getClass();
                    	if (AdsHelper.isSwipeReversed()) {
                    		((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAB1Aw==");
                    	} else {
                    		((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAAB0Aw==");
                    	}
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception is printed and the fling treated as unhandled. The method returns
            // false even after sending a command.
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
    	((RemoteFragment)remoteController.target).sendCommand("AAAAAQAAAAEAAABlAw==");
        // Every single tap-up sends the same command before the default result is returned.
        return super.onSingleTapUp(e);
    }
}
