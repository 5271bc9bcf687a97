/*
 * Builds the default icon set as a list of ModelIcon entries. Each entry pairs a text key with a
 * drawable resource id. The keys come in several forms: full dotted package names, partial dotted
 * names, plain words and activity class names. listicon is the only method here and holds no
 * state, so each call builds the list again from the same fixed data.
 */
package az.launcher.themes.util;

import az.launcher.themes.R;
import az.launcher.themes.model.ModelIcon;

import java.util.ArrayList;

public class IconDefault {

    /**
     * A new list is created on every call, so a caller can sort, filter or change the result
     * without affecting other callers.
     */
    public static ArrayList<ModelIcon> listicon() {

        ArrayList<ModelIcon> result = new ArrayList<>();
        // The list keeps the order in which entries are added, starting with the "icondefault"
        // key; there are 44 entries and all 44 keys are different.
        result.add(new ModelIcon("icondefault", R.drawable.icondefault));
        result.add(new ModelIcon("shortcut", R.drawable.booster));
        result.add(new ModelIcon("calculator", R.drawable.calculator));
        result.add(new ModelIcon("camera", R.drawable.camera));
        result.add(new ModelIcon("clock", R.drawable.clock));
        result.add(new ModelIcon("contacts", R.drawable.contacts));
        result.add(new ModelIcon("chat", R.drawable.chat));
        result.add(new ModelIcon("chrome", R.drawable.chrome));
        // This key is a complete package name, whereas many other keys are only part of a dotted
        // name, such as "android.gm" or "apps.docs".
        result.add(new ModelIcon("com.android.vending", R.drawable.vending));
        result.add(new ModelIcon("apps.docs", R.drawable.drive));
        result.add(new ModelIcon("com.facebook.katana", R.drawable.facebook));
        result.add(new ModelIcon("firefox", R.drawable.firefox));
        result.add(new ModelIcon("gallery", R.drawable.gallery));
        result.add(new ModelIcon("android.gm", R.drawable.gmail));
        result.add(new ModelIcon("googlequick", R.drawable.google));
        result.add(new ModelIcon("android.keep", R.drawable.googlekeep));
        result.add(new ModelIcon("apps.plus", R.drawable.googleplus));
        result.add(new ModelIcon("apps.photos", R.drawable.googlephoto));
        result.add(new ModelIcon("android.talk", R.drawable.hangout));
        result.add(new ModelIcon("skype.raider", R.drawable.iconskyper));
        result.add(new ModelIcon("instagram.android", R.drawable.instagram));
        result.add(new ModelIcon("browser", R.drawable.internet));
        result.add(new ModelIcon("line.android", R.drawable.line));
        result.add(new ModelIcon("maps", R.drawable.map));
        result.add(new ModelIcon("orca", R.drawable.messager));
        result.add(new ModelIcon("messaging", R.drawable.messages));
        result.add(new ModelIcon("voice", R.drawable.mic));
        result.add(new ModelIcon("android.music", R.drawable.music));
        result.add(new ModelIcon("file", R.drawable.myfile));
        result.add(new ModelIcon("notes", R.drawable.notes));
        result.add(new ModelIcon("pinterest", R.drawable.pinterest));
        result.add(new ModelIcon("apps.books", R.drawable.playbook));
        result.add(new ModelIcon("play.games", R.drawable.playgame));
        result.add(new ModelIcon("phone", R.drawable.dialer));
        result.add(new ModelIcon("calendar", R.drawable.calendar));
        result.add(new ModelIcon("settings", R.drawable.settings));
        result.add(new ModelIcon("apps.translate", R.drawable.translate));
        result.add(new ModelIcon("twitter.android", R.drawable.twitter));
        // This key and "WallpaperActivity" further down are activity class names, not package
        // fragments, and they are the only keys that use mixed case.
        result.add(new ModelIcon("ThemeActivity", R.drawable.themes));
        result.add(new ModelIcon("viber.voip", R.drawable.viber));
        // The key "video" is also the start of the next key, "videocall"; they are separate
        // entries with different drawables.
        result.add(new ModelIcon("video", R.drawable.video));
        result.add(new ModelIcon("videocall", R.drawable.videocall));
        result.add(new ModelIcon("WallpaperActivity", R.drawable.wallpaper));
        result.add(new ModelIcon("youtube", R.drawable.youtube));

        return result;
    }
}
