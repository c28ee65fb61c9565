package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * <p>Generated Binding Class.</p>
 */

public final class ScreenHeaderBinding implements z0.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  public final GoulashButton back;

  public final TextView subTitle;

  public final GoulashButton submit;

  public final GoulashToolbar title;

  private ScreenHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull GoulashButton back,
      @NonNull TextView subTitle, @NonNull GoulashButton submit, @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.back = back;
    this.subTitle = subTitle;
    this.submit = submit;
    this.title = title;
  }

  /**
   * The root must be a ConstraintLayout with back, sub_title, submit and title children. Checking
   * stops at the first lookup that returns null.
   */
  @NonNull
  public static ScreenHeaderBinding bind(@NonNull View view) {
    // This is updated before every lookup, so when one yields null the exception reports that ID
    // rather than an earlier one.
    int resourceId;
    resourceId = R.ViewIds.back;
    GoulashButton back = (GoulashButton) z0.b_2.a(view, R.ViewIds.back);
    if (back != null) {
      resourceId = R.ViewIds.sub_title;
      TextView subTitle = (TextView) z0.b_2.a(view, R.ViewIds.sub_title);
      if (subTitle != null) {
        resourceId = R.ViewIds.submit;
        GoulashButton submit = (GoulashButton) z0.b_2.a(view, R.ViewIds.submit);
        if (submit != null) {
          resourceId = R.ViewIds.title;
          GoulashToolbar title = (GoulashToolbar) z0.b_2.a(view, R.ViewIds.title);
          if (title != null) {
            return new ScreenHeaderBinding((ConstraintLayout) view, back, subTitle, submit, title);
          }
        }
      }
    }
    // This is reached only when a lookup returned null. The failure is a NullPointerException
    // carrying the resource name, so a missing submit is reported by its name.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
