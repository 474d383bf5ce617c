/*
 * Holds shared intent action strings and a notification id, plus a helper that decodes the
 * launcher icon as a fallback image.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Constants {

    /**
     * Decodes the launcher icon with default options; any Error, such as running out of memory, or
     * any Exception is swallowed and null is returned, so callers must handle a null bitmap.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher, options);
        } catch (Error ee) {
        } catch (Exception e) {
        }
        return null;
    }

    public interface ACTION {
        public static String MAIN_ACTION = "action.main";
        public static String NOTIFICATION_CHANNEL_ID = "ccom.cyvavan.service";
        public static String PLAY_ACTION = "action.play";
        public static String PAUSE_ACTION = "action.pause";
        public static String CLOSE_ACTION = "action.close";

        public static String STARTFOREGROUND_ACTION = "action.startforeground";
        public static String STOPFOREGROUND_ACTION = "action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;

    }
}
