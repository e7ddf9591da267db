/*
 * Stand-in for the runtime's Phone: stream volume through AudioManager, device facts from
 * android.os.Build, an e-mail intent and a short vibration.
 */
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {

    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Sets the stream's volume, kept within 0 and the stream's maximum. */
    public void SetVolume(int stream, int volume, boolean showUi) {
        AudioManager am = audio();
        int v = Math.max(0, Math.min(volume, am.getStreamMaxVolume(stream)));
        am.setStreamVolume(stream, v, showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }

    public int GetVolume(int stream) {
        return audio().getStreamVolume(stream);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** An e-mail to send through an ACTION_SEND intent. */
    public static class Email {
        public String Body = "";
        public String Subject = "";
        public List To = new List();

        public Email() {
            To.Initialize();
        }

        /**
         * Only To, Subject and Body go into the intent. The runtime's Email also carries CC, BCC
         * and attachments, and this stub has no fields for them.
         */
        public Object GetIntent() {
            String[] to = new String[To.getSize()];
            for (int i = 0; i < to.length; i++)
                to[i] = String.valueOf(To.Get(i));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            intent.putExtra(Intent.EXTRA_TEXT, Body);
            return intent;
        }
    }

    public static class PhoneVibrate {

        /** Vibrates for ms milliseconds (needs the VIBRATE permission). */
        public void Vibrate(BA ba, long ms) {
            Vibrator v = (Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (v == null)
                return;
            if (Build.VERSION.SDK_INT >= 26)
                v.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                v.vibrate(ms);
        }
    }
}
