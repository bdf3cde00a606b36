/*
 * Holds one fixed integer view identifier as a compile-time constant.
 */
package app.ids;

public final class ViewIds {
  public static final int view_tree_view_model_store_owner = 2131362925;
}
