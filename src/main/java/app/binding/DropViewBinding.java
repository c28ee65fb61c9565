/*
 * Wraps a layout that is inflated straight into a caller-supplied parent, giving typed access to
 * an arrow image, two text views and a RelativeLayout bar. bind looks up the four children by id
 * in a fixed order and throws a NullPointerException naming the first absent one. The root is kept
 * as a plain View with no cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class DropViewBinding implements ViewBinding {
   private final View rootView;

   public final ImageView arrowImg;

   public final TextView count;

   public final RelativeLayout mainBar;

   public final TextView title;

   private DropViewBinding(View rootView, ImageView arrowImg, TextView count,
       RelativeLayout mainBar, TextView title) {
      this.rootView = rootView;
      this.arrowImg = arrowImg;
      this.count = count;
      this.mainBar = mainBar;
      this.title = title;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static DropViewBinding bind(View view) {
      int id;
      missingId: {
         id = R.id.arrow_img;
         ImageView arrowImg = ViewBindings.findChildViewById(view, id);
         if (arrowImg != null) {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(view, id);
            if (count != null) {
               id = R.id.main_bar;
               RelativeLayout mainBar = ViewBindings.findChildViewById(view, id);
               if (mainBar != null) {
                 id = R.id.title;
                 TextView title = ViewBindings.findChildViewById(view, id);
                 if (title != null) {
                   return new DropViewBinding(view, arrowImg, count, mainBar, title);
                 }
               }
            }
         }
         break missingId;
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The layout's views go into parent itself and bind runs on parent, so getRoot returns the
    * parent rather than a new view. A null parent is refused first because there would be nothing
    * to inflate into.
    */
   public static DropViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.goulash_component_drop_view, parent);
      return bind(parent);
   }
}
