/*
 * Plays one YouTube video in an embedded player and lists the other videos of its category below
 * it. onCreate reads the video id, title and category id from the intent, ties the player to this
 * activity's lifecycle, sets up StartApp auto interstitials, adds player and full screen
 * listeners, then fetches the list. Once the player reports ready it loads the video from the
 * start. The fetched list is kept in videoList and shown through VideoAdapter, which calls
 * OnItemClick with a position, and that opens VideoRelatedActivity for the chosen item. onDestroy
 * releases the player.
 */
package com.calreren.silaikivideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.calreren.silaikivideo.adapter.VideoAdapter;
import com.calreren.silaikivideo.api.APIClient;
import com.calreren.silaikivideo.api.APIInterface;
import com.calreren.silaikivideo.callback.RecyclerViewCallBack;
import com.calreren.silaikivideo.pojo.videolist.DataItem;
import com.calreren.silaikivideo.pojo.videolist.VideoResponse;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RecyclerViewCallBack so the list adapter can report taps back to this activity.
 */
public class VideoActivity extends AppCompatActivity implements RecyclerViewCallBack{
    String video_id;
    String video_title;
    String category_id;
    TextView txt_videotitle;
    YouTubePlayerView yt_player_view;
    RecyclerView recycler_video_list;
    VideoAdapter adapter;
    List<DataItem> videoList;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StartAppSDK.setTestAdsEnabled(false);
        Intent intent = getIntent();
        // The screens shown here build these extras with an empty string joined in front, so a
        // missing value arrives as the text null rather than as null.
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");
        txt_videotitle = findViewById(R.id.txt_videotitle);
        yt_player_view = findViewById(R.id.yt_player_view);
        recycler_video_list = findViewById(R.id.recycler_video_list);
        // Registering the player view as a lifecycle observer lets it follow this activity's
        // lifecycle events on its own.
        getLifecycle().addObserver(yt_player_view);
        // Joining with an empty string keeps setText from receiving null, which would show the
        // text null instead.
        txt_videotitle.setText(""+video_title);


        // Starts the StartApp SDK with the app id read from string resources.
        StartAppSDK.init(VideoActivity.this, getApplication().getString(R.string.startAppId), false); // StartApp Sdk Initialisation
        // The same three StartApp calls also run in VideoListActivity and VideoPreviewActivity, so
        // each of these screens sets the auto interstitial again when it is created.
        StartAppAd.enableAutoInterstitial();//Enable Auto Interstitial Ad-
        StartAppAd.setAutoInterstitialPreferences(
                // Set the amount of activities which will be shown between each showings of Auto Interstitial Ad.
                new AutoInterstitialPreferences().setActivitiesBetweenAds(2));

        // Only onReady adds work; the other overrides just pass the event on to the base listener.
        yt_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {
                super.onApiChange(youTubePlayer);
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
                super.onError(youTubePlayer, playerError);
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

                super.onReady(youTubePlayer);
                // An empty id skips loading, so the player stays idle and shows no video.
                if(!video_id.isEmpty())
                    youTubePlayer.loadVideo(video_id,0);
                Log.d("ItemClicked Ready: ", " - - Here ");
            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
            }

            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
                super.onVideoId(youTubePlayer, videoId);
            }
        });
        // Full screen changes come from the player's own controls; these two callbacks change only
        // the orientation and the player's height.
        yt_player_view.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Log.d("ItemClicked Video: ", " - - Entry Here ");

                    // Entering full screen locks the screen to landscape and stretches the player
                    // to its parent's height. The exit callback gives back portrait and the
                    // player's normal height.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    yt_player_view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // Requests portrait on exit and gives the player back the height its content
                // needs.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                yt_player_view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        // The list loads after the player is set up and does not wait for it to be ready.
        getVideoList();
    }

    private void startAppAd(int position) {
        if (startAppAd.isReady()) {
            // show the ad
            startAppAd.showAd();
        } else {

            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(VideoActivity.this, VideoRelatedActivity.class);
            intent.putExtra("video_id",""+videoList.get(position).getYoutubeVideoId());
            intent.putExtra("video_title",""+videoList.get(position).getVideoTitle());
            intent.putExtra("category_id",""+videoList.get(position).getCategoryId());
            startActivity(intent);

        }
    }

    private void addFullScreenListenerToPlayer() {

    }



    /**
     * Sends the category id as a query map to the fixed API path and fills the list below the
     * player when the answer arrives.
     */
    public void getVideoList(){
        APIInterface apiInterface = APIClient.getClient(this.getApplicationContext()).create(APIInterface.class);
        Map<String, String> map = new HashMap<>();
        // A null category id is sent as the text null, because it is joined to an empty string.
        map.put("category_id", "" + category_id);
        Call<VideoResponse> call = apiInterface.getVideoLists("/111/salwar_suit_api.php",map);
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                // A missing body leaves videoList unset and no adapter attached, so no row can be
                // tapped and OnItemClick never runs.
                if (response.body() == null) return;
                videoList = response.body().getData();

                // The adapter gets the list, the category id, the mode string "video" and this
                // activity as its tap callback.
                adapter = new VideoAdapter(VideoActivity.this, videoList, category_id, "video", VideoActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_video_list.setLayoutManager(layoutManager);
                // Tells RecyclerView that its own size does not change when the adapter's items
                // change.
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
        super.onDestroy();
        // Releases the player's resources after the base teardown, once the screen is gone.
        yt_player_view.release();
    }

    @Override
    public void OnItemClick(int position) {
        Log.d("ItemClicked Video: ", " - - "+position);
        Intent intent = new Intent(VideoActivity.this, VideoRelatedActivity.class);
        intent.putExtra("video_id",""+videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title",""+videoList.get(position).getVideoTitle());
        // The category id comes from the tapped item, not from this screen's category_id field.
        intent.putExtra("category_id",""+videoList.get(position).getCategoryId());
        startActivity(intent);
    }
}
