/*
 * Wraps a private preferences file named PREFS_FILE, storing single strings and string sets under
 * keys. Writes are committed synchronously, and every method except getContains catches and
 * ignores exceptions.
 */
package az.launcher.themes.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SharedPref {

    private Context shareContext;
    private static Context context;
    private SharedPreferences mySharedPref;

    public SharedPref(Context shareContext) {
        this.shareContext = shareContext;
        mySharedPref = shareContext.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
    }

    public void setSharedPref(String id, String value) {
        try {
            mySharedPref.edit().putString(id, value).commit();
        } catch (Exception ex) {
        }

    }

    /**
     * Writes a copy of arr without value under id, leaving arr itself unchanged; removing a value
     * that is not present just rewrites the same contents.
     */
    public void removeSharedPrefList(String id, Set<String> arr,String value) {
        try {
            Set<String> values = new HashSet<String>();
            values.addAll(arr);
            values.remove(value);
            mySharedPref.edit().putStringSet(id, values).commit();

        } catch (Exception ex) {
        }
    }



    /**
     * When id is absent, a one-element set is stored first, so getValueList below returns a set
     * rather than null. The value is then added to the stored contents and the set is written
     * back, so duplicate strings collapse into one.
     */
    public void setSharedPrefList(String id, String value) {
        if (!getContains(id)){
            ArrayList<String> values=new ArrayList<>();
            values.add(value);
            try {
                Set<String> valueSet = new HashSet<>(values);
                mySharedPref.edit().putStringSet(id,valueSet).commit();
            }catch (Exception ex){

            }
        }

        ArrayList<String> values= new ArrayList<>(getValueList(id));
        values.add(value);

        try {
            Set<String> valueSet = new HashSet<String>(values);
            mySharedPref.edit().putStringSet(id,valueSet).commit();
        }catch (Exception ex){

        }
    }


    /**
     * Returns null when the key has no stored set.
     */
    public Set<String> getValueList(String id){
        Set<String> values = null;
        try {
            values = mySharedPref.getStringSet(id,null);
        }catch (Exception ex){

        }
        return values;
    }



    /**
     * Returns the literal string "null" when the key is absent.
     */
    public String getValue(String id) {

        String data = "";
        try {
            data = mySharedPref.getString(id, "null");
        } catch (Exception ex) {
        }
        return data;

    }

    public Boolean getContains(String id) {


        return mySharedPref.contains(id);
    }
}
