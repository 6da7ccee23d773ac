/*
 * Shows the videos of one category, with the category name in a custom action bar header. onCreate
 * reads the category id and name that MainActivity sends, installs the header, sets up StartApp
 * auto interstitials, then fetches the videos for that category. The answer is stored in videoList
 * and shown through VideoListAdapter in "list" mode. The adapter reports taps back through
 * OnItemClick, which opens VideoPreviewActivity with that video's id and title and this screen's
 * category id.
 */
package com.calreren.silaikivideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calreren.silaikivideo.adapter.VideoListAdapter;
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

public class VideoListActivity extends AppCompatActivity implements RecyclerViewCallBack {

    /**
     * The empty defaults are replaced in onCreate by getStringExtra, which returns null when the
     * extra is absent.
     */
    String str_cat_id="";
    String str_cat_name="";
    RecyclerView recycler_video;
    TextView txt_category;
    List<DataItem> videoList;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        StartAppSDK.setTestAdsEnabled(false);

        LayoutInflater mInflater = getLayoutInflater();
        // Inflated with no parent because the action bar becomes its parent through setCustomView
        // below.
        View mCustomView = mInflater.inflate(R.layout.txt_layout, null);
        // setDisplayOptions replaces all display flags, so only the custom view shows and the
        // default title is hidden.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Match parent in both directions lets the header view fill the whole action bar.
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(mCustomView, layout);
        str_cat_id = getIntent().getStringExtra("category_id");
        str_cat_name = getIntent().getStringExtra("category_name");
        TextView mTitleTextView = mCustomView.findViewById(R.id.txt_header);
        // Joining with an empty string shows a missing name as the text null instead of passing
        // null.
        mTitleTextView.setText(str_cat_name+"");
        recycler_video = findViewById(R.id.recycler_videodata);
        // Starts the StartApp SDK with the app id from string resources, as the other video
        // screens do.
        StartAppSDK.init(VideoListActivity.this, getApplication().getString(R.string.startAppId), false); // StartApp Sdk Initialisation
        StartAppAd.enableAutoInterstitial();//Enable Auto Interstitial Ad-
        StartAppAd.setAutoInterstitialPreferences(
                // Set the amount of activities which will be shown between each showings of Auto Interstitial Ad.
                new AutoInterstitialPreferences().setActivitiesBetweenAds(2));
        // Runs last, so the custom header is already in place when the list appears.
        getVideoList();
    }

    private void startAppAd(int position) {
        if (startAppAd.isReady()) {
            // show the ad
            startAppAd.showAd();

        } else {

            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(VideoListActivity.this, VideoPreviewActivity.class);
            intent.putExtra("video_id",""+videoList.get(position).getYoutubeVideoId());
            intent.putExtra("video_title",""+videoList.get(position).getVideoTitle());
            intent.putExtra("category_id",""+str_cat_id);
            startActivity(intent);

        }
    }



    /**
     * Sends the category id as a query map to the same fixed API path the other video screens use.
     */
    public void getVideoList(){
        APIInterface apiInterface = APIClient.getClient(this.getApplicationContext()).create(APIInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("category_id", "" + str_cat_id);
        Call<VideoResponse> call = apiInterface.getVideoLists("/111/salwar_suit_api.php",map);
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                // Without a body, videoList stays unset and no adapter is attached, so no rows
                // appear to be tapped.
                if (response.body() == null) return;
                videoList = response.body().getData();

                // The adapter gets the list, the category id, the mode string "list" and this
                // activity as its tap callback.
                VideoListAdapter videoAdapter = new VideoListAdapter(VideoListActivity.this, videoList,str_cat_id,"list",VideoListActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_video.setLayoutManager(layoutManager);
                recycler_video.setHasFixedSize(true);
                recycler_video.setAdapter(videoAdapter);
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable throwable) {

            }
        });
    }

    @Override
    public void OnItemClick(int position) {
        Log.d("ItemClicked List: ", " - - "+position);
        Intent intent = new Intent(VideoListActivity.this, VideoPreviewActivity.class);
        intent.putExtra("video_id",""+videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title",""+videoList.get(position).getVideoTitle());
        // Passes this screen's category id on, not the tapped item's own category field.
        intent.putExtra("category_id",""+str_cat_id);
        startActivity(intent);
    }
}
