/*
 * Binds a department list screen rooted in a FrameLayout. bind finds the RecyclerView and the
 * loading view, wraps the loading view in its own LoadingFrameBinding, and keeps the root both as
 * rootView and as departmentsContent. Lookups run in a fixed order, and the first absent view ends
 * binding with an exception naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepartmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView departmentRecyclerView;

  @NonNull
  public final FrameLayout departmentsContent;

  @NonNull
  public final LoadingFrameBinding loadingView;

  private DepartmentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView departmentRecyclerView,
      @NonNull FrameLayout departmentsContent,
      @NonNull LoadingFrameBinding loadingView) {
    this.rootView = rootView;
    this.departmentRecyclerView = departmentRecyclerView;
    this.departmentsContent = departmentsContent;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.department_recycler_view;
      RecyclerView departmentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (departmentRecyclerView == null) {
        break missingId;
      }

      FrameLayout departmentsContent = (FrameLayout) rootView;

      id = R.id.loading_view;
      // Fetched as a plain View because it is handed on to LoadingFrameBinding.bind, which checks
      // that view's own children and can throw for them separately.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      return new DepartmentListBinding((FrameLayout) rootView, departmentRecyclerView,
          departmentsContent, loadingView_);
    }
    // Reached only through a break, when id is the ID whose lookup returned null. Its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
