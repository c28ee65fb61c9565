/*
 * Binds a map screen layout whose RelativeLayout root holds a toolbar and an included sub-layout
 * wrapped by LostCourierBinding. bind finds the included view by id, binds it with
 * LostCourierBinding.bind before looking for the toolbar, and throws a NullPointerException naming
 * the first of its own ids that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class MapToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view with id map_layout, not that view itself.
   */
  @NonNull
  public final LostCourierBinding mapLayout;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  /**
   * The view with id toolbarTitle is stored in the field of the same name.
   */
  private MapToolbarBinding(@NonNull RelativeLayout rootView, @NonNull LostCourierBinding mapLayout,
      @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // The nested bind runs before toolbarTitle is looked up, so an exception from it leaves this
      // method first, even when toolbarTitle is missing too.
      LostCourierBinding binding___mapLayout = LostCourierBinding.bind(mapLayout);

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs last, after both children are resolved.
      return new MapToolbarBinding((RelativeLayout) rootView, binding___mapLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
