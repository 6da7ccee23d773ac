/*
 * Shows a thumbnail and title for one video, plus the other videos of its category. onCreate reads
 * the video id, title and category id from the intent, sets up StartApp auto interstitials, loads
 * the thumbnail with Picasso and makes it open VideoActivity to play the video. It then fetches
 * the category's videos, keeps them in videoList and shows them through VideoAdapter in "video"
 * mode. OnItemClick gets a position back from the adapter and opens VideoRelatedActivity with that
 * item's id, title and category.
 */
package com.calreren.silaikivideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calreren.silaikivideo.adapter.VideoAdapter;
import com.calreren.silaikivideo.api.APIClient;
import com.calreren.silaikivideo.api.APIInterface;
import com.calreren.silaikivideo.callback.RecyclerViewCallBack;
import com.calreren.silaikivideo.pojo.videolist.DataItem;
import com.calreren.silaikivideo.pojo.videolist.VideoResponse;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPreviewActivity extends AppCompatActivity implements RecyclerViewCallBack {

    String video_id;
    String video_title;
    String category_id;
    TextView txt_videotitle;
    ImageView previewimage;
    RecyclerView recycler_video_list;
    List<DataItem> videoList;
    VideoAdapter adapter;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        StartAppSDK.setTestAdsEnabled(false);
        Intent intent = getIntent();
        // VideoListActivity sends these three extras built with an empty string joined in front,
        // so they arrive as text.
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");
        previewimage = findViewById(R.id.previewimage);
        txt_videotitle = findViewById(R.id.txt_videotitle);
        recycler_video_list = findViewById(R.id.recycler_video_list);
        // Joining with an empty string keeps a missing title from reaching setText as null.
        txt_videotitle.setText(""+video_title);

        // Starts the StartApp SDK and sets auto interstitials the same way VideoActivity and
        // VideoListActivity do.
        StartAppSDK.init(VideoPreviewActivity.this, getApplication().getString(R.string.startAppId), false); // StartApp Sdk Initialisation
        StartAppAd.enableAutoInterstitial();//Enable Auto Interstitial Ad-
        StartAppAd.setAutoInterstitialPreferences(
                // Set the amount of activities which will be shown between each showings of Auto Interstitial Ad.
                new AutoInterstitialPreferences().setActivitiesBetweenAds(2));

        // The thumbnail address is built from the video id alone; an id that names no video makes
        // the load fail, and the error() fallback below shows the launcher icon.
        String video_thumbnail = "https://img.youtube.com/vi/"+video_id+"/0.jpg";
        Log.d("YouTube Video items : ", " - - "+video_thumbnail);


        Picasso.get().load(video_thumbnail).error(getResources().getDrawable(R.mipmap.ic_launcher)).into(previewimage);
        // Tapping the thumbnail is the only way this screen opens the player.
        previewimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoPreviewActivity.this, VideoActivity.class);
                // The same three values are passed on unchanged, joined to an empty string so each
                // extra is a String.
                intent.putExtra("video_id",""+video_id);
                intent.putExtra("video_title",""+video_title);
                intent.putExtra("category_id",""+category_id);
                startActivity(intent);
            }
        });

        // The list is fetched after the thumbnail request is queued; the two finish on their own.
        getVideoList();
    }

    private void startAppAd(int position) {
        if (startAppAd.isReady()) {
            // show the ad
            startAppAd.showAd();

        } else {

            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(VideoPreviewActivity.this, VideoRelatedActivity.class);
            intent.putExtra("video_id",""+videoList.get(position).getYoutubeVideoId());
            intent.putExtra("video_title",""+videoList.get(position).getVideoTitle());
            intent.putExtra("category_id",""+videoList.get(position).getCategoryId());
            startActivity(intent);

        }
    }

    /**
     * Sends this video's category id as a query map to the fixed API path, so the list shows the
     * videos of that category.
     */
    public void getVideoList(){
        APIInterface apiInterface = APIClient.getClient(this.getApplicationContext()).create(APIInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("category_id", "" + category_id);
        Call<VideoResponse> call = apiInterface.getVideoLists("/111/salwar_suit_api.php",map);
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                // A missing body leaves videoList unset and the list empty, so OnItemClick never
                // runs.
                if (response.body() == null) return;
                videoList = response.body().getData();

                // Uses the same adapter and "video" mode as VideoActivity, with this activity as
                // the tap callback.
                adapter = new VideoAdapter(VideoPreviewActivity.this, videoList, category_id, "video", VideoPreviewActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_video_list.setLayoutManager(layoutManager);
                recycler_video_list.setHasFixedSize(true);
                recycler_video_list.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable throwable) {

            }
        });
    }


    @Override
    public void onDestroy() {
        // This screen holds no player, so unlike VideoActivity it has nothing of its own to
        // release.
        super.onDestroy();
    }

    @Override
    public void OnItemClick(int position) {
        Log.d("ItemClicked Video: ", " - - "+position);
        Intent intent = new Intent(VideoPreviewActivity.this, VideoRelatedActivity.class);
        intent.putExtra("video_id",""+videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title",""+videoList.get(position).getVideoTitle());
        // The category id comes from the tapped item, not from this screen's category_id field.
        intent.putExtra("category_id",""+videoList.get(position).getCategoryId());
        startActivity(intent);
    }
}
