/*
 * Integer ids for bound variable names, mirrored as strings in DataBinderMapperImpl.
 */
package az.launcher.themes;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int document = 2;

  public static final int main = 3;

  public static final int isLoaded = 4;
}
