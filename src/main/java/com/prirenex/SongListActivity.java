/*
 * Shows the songs of the category named in the launching intent, fetches them asynchronously
 * through Retrofit, lets the user filter them by title and opens a tapped song in
 * SongPlayActivity. The fetched SongModel array is kept in the shared Global singleton, while
 * songList holds the Song rows currently on screen. Each refresh (first load, filtering or
 * clearing the search) rebuilds songList and attaches a new adapter. initUI must run before
 * getAllSongs, because it creates songList, the progress dialog and the view references that the
 * response callback uses. A banner and an interstitial ad also start loading during setup.
 */
package com.prirenex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.prirenex.Global.Global;
import com.prirenex.Models.SongModel;
import com.prirenex.Models.SongRootModel;
import com.prirenex.SongList.Song;
import com.prirenex.SongList.SongListAdapter;
import com.prirenex.WebService.ApiClient;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SongListActivity extends AppCompatActivity {
    private TextView songLabel;
    private ListView listView;
    /**
     * Rows currently displayed, in adapter order; the item click handler indexes it by list
     * position, so it must only change together with a newly set adapter.
     */
    private ArrayList<Song> songList;
    private String category_name;
    private Global global;
    private InterstitialAd interstitial;
    private ProgressDialog progressDialog;
    /**
     * True while the category label is visible and the button offers to open search; each button
     * click flips it.
     */
    private boolean bSearchButtonClick = true;
    private EditText searchEdit;
    private ImageButton searchButton;
    private String category_id;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        global = Global.getInstance();
        // getStringExtra returns null when an extra is absent, so a missing category id goes to
        // the request as null.
        category_name = getIntent().getStringExtra("Category_Name");
        category_id = getIntent().getStringExtra("Category_ID");
        // Must come before getAllSongs: the callback adds to songList and dismisses
        // progressDialog, both created in initUI.
        initUI();
        songLabel.setText(category_name);
        getAllSongs();
    }
    public void getAllSongs(){
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread,
        // so it can touch views directly.
        Call<SongRootModel> call = ApiClient.getApiClient().getSong(category_id);
        call.enqueue(new Callback<SongRootModel>() {
            @Override
            public void onResponse(Call<SongRootModel> call, Response<SongRootModel> response) {
                if (response.isSuccessful()){
                    Log.d("adsf","asdf");
                    // The raw array is stored globally so that searching can later rebuild rows
                    // from the full result, not from the filtered view.
                    global.setSongList(response.body().getSongs());
                    if(global.getSongList() != null){
                        // Each SongModel is copied field by field into a Song and appended;
                        // songList is not cleared here, so it relies on being empty from initUI.
                        for(int i = 0; i < global.getSongList().length; i++){
                            songList.add(new Song(global.getSongList()[i].getSongID(),
                                    global.getSongList()[i].getSong_title(),
                                    global.getSongList()[i].getSong_url(),
                                    global.getSongList()[i].getCategory_id(),
                                    global.getSongList()[i].getSong_downloadable(),
                                    global.getSongList()[i].getSinger_url(),
                                    global.getSongList()[i].getSong_description()));
                        }
                        SongListAdapter adapter = new SongListAdapter(getApplicationContext(),
                                R.layout.song_list_item, songList);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }else{
                        // Reached when the body carries no song array; the dialog's OK button only
                        // closes it.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(SongListActivity.this);
                        dialog.setMessage("There is no that display songs.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                    }
                    // Dismissed on both branches of a successful response, so the non-cancelable
                    // spinner never stays up.
                    progressDialog.dismiss();
                } else {
                    // Non-2xx responses are wrapped in an HttpException and sent through
                    // onFailure, so HTTP errors and network errors share one handling path.
                    onFailure(call, new HttpException(response));
                }
            }
            @Override
            public void onFailure(Call<SongRootModel> call, Throwable t) {
                // A failed request leaves no songs, not those of the category opened before.
                global.setSongList(null);
                progressDialog.dismiss();
                Toast.makeText(SongListActivity.this, "Song Loading failed", Toast.LENGTH_LONG).show();
            }
        });
    }
    public void displayInterstitial() {
        // Runs from onAdLoaded, so the ad is normally ready; the check avoids showing one that is
        // not.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    public void initUI(){
        // Shown before any view lookup and not cancelable, so the screen stays blocked until the
        // request callback dismisses it.
        progressDialog = new ProgressDialog(SongListActivity.this);
        progressDialog.setMessage("Song Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        searchEdit = findViewById(R.id.searchInput);
        songLabel = findViewById(R.id.categoryLabel);
        searchButton = findViewById(R.id.searchButton);
        listView = findViewById(R.id.listView);
        songList = new ArrayList<>();
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between title mode and search mode; the search field is hidden with
                // INVISIBLE, so its text survives when search is closed.
                if(bSearchButtonClick){
                    searchButton.setImageResource(R.drawable.close_icon);
                    bSearchButtonClick = false;
                    songLabel.setVisibility(View.INVISIBLE);
                    searchEdit.setVisibility(View.VISIBLE);
                }else{
                    searchButton.setImageResource(R.drawable.search_icon);
                    bSearchButtonClick = true;
                    songLabel.setVisibility(View.VISIBLE);
                    searchEdit.setVisibility(View.INVISIBLE);
                }
            }
        });
        //////////////////// SearchAction ////////////////////
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every text change re-runs the search on the whole current text, not just the
                // changed range.
                searchAction(s, start, before, count);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position matches songList because the current adapter was built from that same
                // list, including after filtering.
                Song song = songList.get(position);
                // Each field of the chosen Song is passed as a string-keyed extra, so the next
                // screen needs no access to Global.
                Intent intent = new Intent(SongListActivity.this, SongPlayActivity.class);
                intent.putExtra("Song_id", song.getSong_id());
                intent.putExtra("Song_name", song.getSongName());
                intent.putExtra("Song_url", song.getSongURL());
                intent.putExtra("Song_desciption", song.getDescription());
                intent.putExtra("Song_downloadable",song.getDownloadable());
                intent.putExtra("Song_singerURL", song.getSinger_url());
                intent.putExtra("Category_id", song.getCategory_id());
                startActivity(intent);
            }
        });
        initAds();
    }
    public void initAds(){
        //////////////////// AdMob ////////////////////
        AdView mAdView = findViewById(R.id.adView);
        // The SDK is initialized with the ID held in Global before any ad request is made.
        MobileAds.initialize(this, global.adsBannerID);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(SongListActivity.this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_add_unit_id));
        // The interstitial shows as soon as it finishes loading; failure, close and leave events
        // are ignored.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        // The local request built above serves both the banner and the interstitial.
        interstitial.loadAd(adRequest);

    }
    public void searchAction(CharSequence s, int start, int before, int count){
        String pattern;
        pattern = s.toString();
        // An empty query restores the full fetched list rather than matching everything through
        // filter.
        if(pattern.isEmpty()){
            displayAllSongs(global.getSongList());
        }
        else{
            filter(pattern);
        }
    }
    public void filter(String charText) {
        // Lowercasing the query and each title with the default locale makes matching
        // case-insensitive: query "LO" becomes "lo", which matches "Hello" and "Love" but not
        // "Song".
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing before the loop means a query with no match leaves an empty list on screen.
        songList.clear();
        // Filtering always rebuilds from global.getSongList(), never from songList, so deleting
        // characters can widen the result again. A null song array matches nothing.
        for(int i = 0 ; global.getSongList() != null && i < global.getSongList().length; i++){
            if(global.getSongList()[i].getSong_title().toLowerCase(Locale.getDefault()).contains(charText)){
                songList.add(new Song(global.getSongList()[i].getSongID(),
                        global.getSongList()[i].getSong_title(),
                        global.getSongList()[i].getSong_url(),
                        global.getSongList()[i].getCategory_id(),
                        global.getSongList()[i].getSong_downloadable(),
                        global.getSongList()[i].getSinger_url(),
                        global.getSongList()[i].getSong_description()));
            }
        }
        SongListAdapter adapter = new SongListAdapter(getApplicationContext(), R.layout.song_list_item, songList);
        // A new adapter is set instead of updating the old one, so item clicks and rows always
        // reflect the rebuilt songList.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Rebuilds the rows from the given array; a null array yields an empty list.
     */
    public void displayAllSongs(SongModel[] songs){
        songList.clear();
        // The bound comes from songs while the fields are read from global.getSongList(), so both
        // must refer to the same array, as they do in searchAction.
        for(int i = 0; songs != null && i < songs.length; i++){
            songList.add(new Song(global.getSongList()[i].getSongID(),
                    global.getSongList()[i].getSong_title(),
                    global.getSongList()[i].getSong_url(),
                    global.getSongList()[i].getCategory_id(),
                    global.getSongList()[i].getSong_downloadable(),
                    global.getSongList()[i].getSinger_url(),
                    global.getSongList()[i].getSong_description()));
        }
        // Attaching a new adapter after each rebuild keeps the click positions in line with
        // songList.
        SongListAdapter adapter = new SongListAdapter(getApplicationContext(), R.layout.song_list_item, songList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
