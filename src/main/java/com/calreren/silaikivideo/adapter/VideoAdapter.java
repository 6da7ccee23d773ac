/*
 * Binds a list of DataItem rows to the custom_video_items layout: each row shows its title, a
 * thumbnail fetched from YouTube's image host using the row's video id, and the launcher icon when
 * there is no id. Taps are not handled here but reported as the row position to the
 * RecyclerViewCallBack given to the constructor. The constructor keeps the list reference it is
 * given, so the count and the rows follow that list.
 */
package com.calreren.silaikivideo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.silaikivideo.R;
import com.calreren.silaikivideo.callback.RecyclerViewCallBack;
import com.calreren.silaikivideo.pojo.videolist.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.SingleItemRowHolder> {
    List<DataItem> itemsList;
    Context mContext;
    String str_cat_id, strIsVideoList;
    private RecyclerViewCallBack listner;


    public VideoAdapter(Context context, List<DataItem> itemsList, String str_cat_id, String strIsVideoList, RecyclerViewCallBack listner) {
        this.mContext = context;
        this.itemsList = itemsList;
        this.str_cat_id = str_cat_id;
        this.strIsVideoList = strIsVideoList;
        this.listner = listner;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent the item layout is inflated without the RecyclerView's layout params
        // being applied to its root.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_video_items, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder( SingleItemRowHolder holder, final int position) {

        holder.txt_videotitle.setText(itemsList.get(position).getVideoTitle());

        // A null or empty id falls back to the launcher icon, so no thumbnail URL with an empty id
        // segment is ever requested.
        if (itemsList.get(position).getYoutubeVideoId() != null && !itemsList.get(position).getYoutubeVideoId().isEmpty() && !itemsList.get(position).getYoutubeVideoId().equals("")) {
            // The id becomes one path segment followed by /0.jpg, so an id of abc yields a URL
            // ending in vi/abc/0.jpg.
            String strImgUrl = "https://img.youtube.com/vi/" + itemsList.get(position).getYoutubeVideoId() + "/0.jpg";
            Log.d("YouTube Video items : ", " - - " + strImgUrl);
            // If the download fails, Picasso puts the launcher icon into the image view instead.
            Picasso.get().load(strImgUrl).
                    error(mContext.getResources().getDrawable(R.mipmap.ic_launcher)).
                    into(holder.image_video_thumb);

        } else {
            Picasso.get().load(R.mipmap.ic_launcher).
                    error(mContext.getResources().getDrawable(R.mipmap.ic_launcher)).
                    into(holder.image_video_thumb);
        }
        holder.layout_item.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Reports the position captured when this row was bound, not a position
                        // looked up at tap time.
                        listner.OnItemClick(position);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Caches the three row views found once per inflated layout, so rebinding skips findViewById.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout_item;
        TextView txt_videotitle;
        ImageView image_video_thumb;

        public SingleItemRowHolder(View view) {
            super(view);

            this.layout_item = view.findViewById(R.id.layout_item);
            this.txt_videotitle = view.findViewById(R.id.txt_videotitle);
            this.image_video_thumb = view.findViewById(R.id.image_video_thumb);
        }
    }
}
