package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingFrameBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final FrameLayout loadingView;

   /**
    * The root again, under the name some screens use for the loading overlay. Showing or hiding it
    * shows or hides the whole frame.
    */
   public final FrameLayout loadingLayout;

   private LoadingFrameBinding(FrameLayout rootView, FrameLayout loadingView,
         FrameLayout loadingLayout) {
      this.rootView = rootView;
      this.loadingView = loadingView;
      this.loadingLayout = loadingLayout;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static LoadingFrameBinding bind(View view) {
      if(view == null) {
         throw new NullPointerException("rootView");
      } else {
         // The layout's root is the only bound view, so loadingView and getRoot() are the same
         // FrameLayout. Any other view type fails this cast.
         FrameLayout loadingView = (FrameLayout)view;
         // loadingLayout is the same root view as well.
         FrameLayout loadingLayout = (FrameLayout)view;
         return new LoadingFrameBinding((FrameLayout)view, loadingView, loadingLayout);
      }
   }
}
