/*
 * Connects the app's layout resources and view tags to binding classes for the Android data
 * binding library. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before it builds the matching
 * BindingImpl. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns BR ids back into names through InnerBrLookup. The
 * three tables are static and each is filled once in a static initializer, so they must stay in
 * step with each other and with BR.
 */
package az.launcher.themes;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import az.launcher.themes.databinding.ActivityAvailableWallpagerBindingImpl;
import az.launcher.themes.databinding.ActivityBackgroundBindingImpl;
import az.launcher.themes.databinding.ActivityDocumentBindingImpl;
import az.launcher.themes.databinding.ActivityLockScreenBindingImpl;
import az.launcher.themes.databinding.BottomControlBindingImpl;
import az.launcher.themes.databinding.ItemAvailableWallpagerBindingImpl;
import az.launcher.themes.databinding.ItemBackgroundBindingImpl;
import az.launcher.themes.databinding.ItemIconLabelBindingImpl;
import az.launcher.themes.databinding.ViewSearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYAVAILABLEWALLPAGER = 1;

  private static final int LAYOUT_ACTIVITYBACKGROUND = 2;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 3;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 4;

  private static final int LAYOUT_BOTTOMCONTROL = 5;

  private static final int LAYOUT_ITEMAVAILABLEWALLPAGER = 6;

  private static final int LAYOUT_ITEMBACKGROUND = 7;

  private static final int LAYOUT_ITEMICONLABEL = 8;

  private static final int LAYOUT_VIEWSEARCHBAR = 9;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 9 matches the nine layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_available_wallpager, LAYOUT_ACTIVITYAVAILABLEWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_control, LAYOUT_BOTTOMCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_wallpager, LAYOUT_ITEMAVAILABLEWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background, LAYOUT_ITEMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_label, LAYOUT_ITEMICONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_bar, LAYOUT_VIEWSEARCHBAR);
  }

  /**
   * Unknown layout ids give null. For a known layout the root view's tag must equal the matching
   * "layout/<name>_0" string, or an IllegalArgumentException is thrown. For example,
   * R.layout.bottom_control looks up to 5, and a view tagged "layout/bottom_control_0" gets a new
   * BottomControlBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup result of 0 means the layout id is not in the table, so the code skips straight to
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout is identified by its tag, so a view with no tag is rejected before the
      // switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAVAILABLEWALLPAGER: {
          if("layout/activity_available_wallpager_0".equals(tag)) {
            return new ActivityAvailableWallpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_available_wallpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUND: {
          if("layout/activity_background_0".equals(tag)) {
            return new ActivityBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENT: {
          if("layout/activity_document_0".equals(tag)) {
            return new ActivityDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if("layout/activity_lock_screen_0".equals(tag)) {
            return new ActivityLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCONTROL: {
          if("layout/bottom_control_0".equals(tag)) {
            return new BottomControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVAILABLEWALLPAGER: {
          if("layout/item_available_wallpager_0".equals(tag)) {
            return new ItemAvailableWallpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_available_wallpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUND: {
          if("layout/item_background_0".equals(tag)) {
            return new ItemBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONLABEL: {
          if("layout/item_icon_label_0".equals(tag)) {
            return new ItemIconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHBAR: {
          if("layout/view_search_bar_0".equals(tag)) {
            return new ViewSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root overload. A null or empty array gives null, and the tag is read only from the first
   * view. No layout is listed in its switch, so a tagged first view also ends in null, while an
   * untagged one for a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that null would throw, so the
    // ternary maps it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not put in InnerBrLookup, so for example 5 yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The result is a one-element list holding the base-adapters mapper from the data binding
    // library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 4 mirror the BR constants. The capacity of 6 is only an initial size and is larger
     * than the five entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "document");
      sKeys.put(3, "main");
      sKeys.put(4, "isLoaded");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag strings here must match the strings compared in getDataBinder, and the values are the
     * same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_available_wallpager_0", R.layout.activity_available_wallpager);
      sKeys.put("layout/activity_background_0", R.layout.activity_background);
      sKeys.put("layout/activity_document_0", R.layout.activity_document);
      sKeys.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
      sKeys.put("layout/bottom_control_0", R.layout.bottom_control);
      sKeys.put("layout/item_available_wallpager_0", R.layout.item_available_wallpager);
      sKeys.put("layout/item_background_0", R.layout.item_background);
      sKeys.put("layout/item_icon_label_0", R.layout.item_icon_label);
      sKeys.put("layout/view_search_bar_0", R.layout.view_search_bar);
    }
  }
}
