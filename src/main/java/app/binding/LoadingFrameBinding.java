package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingFrameBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final FrameLayout loadingView;

   private LoadingFrameBinding(FrameLayout rootView, FrameLayout loadingView) {
      this.rootView = rootView;
      this.loadingView = loadingView;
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
         return new LoadingFrameBinding((FrameLayout)view, loadingView);
      }
   }
}
