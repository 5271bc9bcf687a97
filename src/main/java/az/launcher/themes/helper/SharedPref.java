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

    public void removeShef(String id, Set<String> arr,String value) {
        try {
            Set<String> p2 = new HashSet<String>();
            p2.addAll(arr);
            p2.remove(value);
            mySharedPref.edit().putStringSet(id, p2).commit();

        } catch (Exception ex) {
        }
    }



    public void setSharedPrefList(String id, String value) {
        if (!getContains(id)){
            ArrayList<String> p=new ArrayList<>();
            p.add(value);
            try {
                Set<String> p1 = new HashSet<>(p);
                mySharedPref.edit().putStringSet(id,p1).commit();
            }catch (Exception ex){

            }
        }

        ArrayList<String> p= new ArrayList<>(getValueList(id));
        p.add(value);

        try {
            Set<String> p1 = new HashSet<String>(p);
            mySharedPref.edit().putStringSet(id,p1).commit();
        }catch (Exception ex){

        }
    }


    public Set<String> getValueList(String id){
        Set<String> p = null;
        try {
            p = mySharedPref.getStringSet(id,null);
        }catch (Exception ex){

        }
        return p;
    }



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
