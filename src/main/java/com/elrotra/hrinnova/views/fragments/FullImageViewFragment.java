/*
 * Shows one image, centre-cropped to a square, whose URI string is read from the fragment
 * arguments under the key image_path. The view is bound through the inner ViewHolder, and Picasso
 * loads the image asynchronously into it.
 */
package com.elrotra.hrinnova.views.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.squareup.picasso.Picasso;

public class FullImageViewFragment extends Fragment {


    private ViewHolder viewHolder;

    public FullImageViewFragment() {
        // Required empty public constructor
    }


    /**
     * Sets an empty Bundle, so getArguments is non-null but holds no image_path. A caller must add
     * that key before the fragment's view is created, or nothing is loaded.
     */
    public static FullImageViewFragment newInstance() {
        FullImageViewFragment fragment = new FullImageViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_view_image, container, false);
        viewHolder=new ViewHolder(rootView);



        // Without the key, the image view keeps whatever the layout gives it.
        if (getArguments()!=null && getArguments().containsKey("image_path")){
            String path=getArguments().getString("image_path");
            Uri uri=Uri.parse(path);
            // Shows the user drawable while loading and on failure. Both sides are resized to the
            // profile_image_big dimension, in pixels truncated to int, and centre-cropped.
            Picasso.get()
                    .load(uri)
                    .placeholder(R.drawable.user)
                    .error(R.drawable.user)
                    .resize((int) getActivity().getResources().getDimension(R.dimen.profile_image_big), (int) getActivity().getResources().getDimension(R.dimen.profile_image_big))
                    .centerCrop()
                    .into(viewHolder.ivFullViewImage );

        }


        return rootView;
    }


    /**
     * Inner class, so each holder keeps a reference to its fragment. bind fills ivFullViewImage
     * from the root view before onCreateView uses it.
     */
    class ViewHolder {
        @BindView(R.id.ivFullViewImage)
        ImageView ivFullViewImage;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }


}
