/*
 * Plays lesson audio tracks that are stored as .mp3 files in the app's external music directory,
 * and downloads the ones that are missing. onCreate wires the views, fills the track list from
 * AudioDataAdapter and selects entry 0 of AudioDataAdapter.filteredSubjects, then prepares a
 * MediaPlayer for it. The prev and next buttons, list taps through buttonPressed, and lifecycle
 * callbacks replace that player with a new one built from nameoftheAudio. A Handler reposts the
 * updater runnable every second while playing, which moves the seek bar and the time label. When a
 * file is absent, the download button opens a panel driven by PRDownloader, and when the download
 * completes the player is rebuilt and playback starts.
 */
package com.example.myapplication.MusicPlayer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.Theme;
import com.example.myapplication.PRDownloader.Utils;
import com.example.tarih.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The play button reaches onClick through View.OnClickListener. buttonPressed and updatePressed
 * are the callbacks that come in through the two adapter interfaces.
 */
public class MusicPlayerActivity extends AppCompatActivity implements View.OnClickListener, AudioDataAdapter.AdapterInterface, AudioGridAdapter.updateAdapterInterface {

    /**
     * Request code passed with the storage permission request so that a result can be matched to
     * it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, although verifyStoragePermission checks only the
     * write permission.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static String url;
    private String nameoftheAudio;
    /**
     * Field 1 of the selected entry. It stays null until prev, next or a list tap sets it, and the
     * download button then falls back to a fixed storage URL.
     */
    private String downloadTargetId;
    private TextView file_name;
    private Button btnStart, btnCancel, buttonDownload;
    private TextView file_downloaded_path, downloading_percent;
    private EditText editTextUrl;
    private ProgressDialog pDialog;
    private File cacheDir;
    private ProgressBar progressBar;
    /**
     * PRDownloader id of the current download, used for its status, pause, resume and cancel
     * calls. Cancel and error set it back to 0.
     */
    int downloadID;
    private String path;
    public static boolean check;
    public static ArrayList<Theme> contactList;
    public static TextView tvName, tvCurrentTitle;
    MediaPlayer musicPlayer;
    FirebaseStorage storage;
    StorageReference storageReference;
    SeekBar seekBarTime, seekBarVolume;
    RecyclerView recyclerView;
    ImageButton btnPlay, btnNext, btnPrev;
    public static List<Theme> originalVideoList = new ArrayList<Theme>();
    public static List<String> videoIdList = new ArrayList<>();
    public static List<Theme> sultans = new ArrayList<Theme>();
    TextView tvTime, tvDuration;
    /**
     * Counts play-button taps. It is static, so the count is shared by every instance.
     */
    public static int playpause = 0;
    private HorizontalGridView gridJumpBack;
    private AudioGridAdapter adapterJumpBack;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * updater runs on the UI thread and may touch the views.
     */
    Handler handler = new Handler();
    private List<Theme> themes;
    private boolean isUserSeeking;
    /**
     * Index into AudioDataAdapter.filteredSubjects of the current track. buttonPressed copies it
     * from the adapter's position, and prev and next step it.
     */
    public static int nextItem;

    AudioDataAdapter adapter;

    private ActionBar abar;
    private Menu menu;
    TextView textviewTitle;
    boolean menuSet;

    // İzin yok ise izin istiyoruz izin varsa bir şey yapmıyoruz
    public static void verifyStoragePermission(Activity activity) {
        // Only the write permission decides whether to ask. The request is asynchronous, so
        // onCreate carries on at once without waiting for the user's answer.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        this.abar = getSupportActionBar();
        menuSet = false;

        // AUDIO DATA ADAPTER STARTS //

        tvCurrentTitle = findViewById(R.id.txt_current_track_title);
        tvName = findViewById(R.id.txt_title);
        tvTime = findViewById(R.id.txt_current_time);
        tvDuration = findViewById(R.id.txt_total_time);
        seekBarTime = findViewById(R.id.seekBar);
        seekBarVolume = findViewById(R.id.seekBarVolume);

        btnPlay = findViewById(R.id.btn_play);
        btnNext = findViewById(R.id.btn_next);
        btnPrev = findViewById(R.id.btn_prev);

        tvCurrentTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        verifyStoragePermission(this);

        recyclerView = findViewById(R.id.rvAnimals);

        // The second setLayoutManager call replaces this manager, so the list ends up with the one
        // built on the activity context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

        // Passes this activity as the callback target, so list taps reach buttonPressed.
        adapter = new AudioDataAdapter(getApplicationContext(), this);
        recyclerView.setAdapter(adapter);

        // updatePressed swaps in a fresh adapter and resets nextItem to 0. It has to run before
        // the next lines read entry 0 of filteredSubjects.
        updatePressed();

        nextItem = 0;

        // Each entry name holds three fields separated by '|'; the pipe is escaped because split
        // takes a regex. Field 0 is the title, which also names the local .mp3 file, field 1 the
        // download target and field 2 the topic. Names with fewer than three fields, or
        // an empty filteredSubjects, throw here.
        tvName.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]);
        tvCurrentTitle.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[2]);
        nameoftheAudio = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0];

        gridJumpBack = findViewById(R.id.gridJumpBack);
        // The grid adapter is built from the themes field as it stands. When it reports no items,
        // the grid and its tvJump heading are both hidden.
        adapterJumpBack = new AudioGridAdapter(this, themes, true, this);

        if (adapterJumpBack.getItemCount() == 0) {
            gridJumpBack.setVisibility(View.GONE);

            TextView tvJump = findViewById(R.id.tvJump);
            tvJump.setVisibility(View.GONE);
        }
        gridJumpBack.setAdapter(adapterJumpBack);

        // AUDIO DATA ADAPTER ENDS //

        // AUDIO BUTTONS STARTS //

        btnPlay.setOnClickListener(this);

        // Previous track: frees the current player, steps nextItem back, loads that entry's fields
        // and prepares a new player. If the file exists, playback starts; otherwise the download
        // button is shown.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prev and Next buttons click
                if (musicPlayer.isPlaying()) {
                    // A player that is playing is reset first and the bar is cleared. release then
                    // frees it in either case, so the old instance is never used again.
                    musicPlayer.reset();
                    seekBarTime.setProgress(0);
                    seekBarTime.invalidate();
                }
                musicPlayer.release();

                // Worked example: from 3 the index becomes 2 and entry 2 loads. From 1 it becomes
                // 0, which fails the > 0 test, and the else branch loads entry 0 as well.
                nextItem -= 1;
                if (nextItem > 0) {
                    buttonDownload.setVisibility(View.GONE);
                    tvName.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]);
                    tvCurrentTitle.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[2]);
                    nameoftheAudio = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0];
                    // Stores the download target now, so the download button fetches this track if
                    // its file is missing.
                    downloadTargetId = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[1];

                    File file = new File(MusicPlayerActivity.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/" + AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]+".mp3");

                    // prevnextMediaPlayer reads nameoftheAudio, so the field has to be assigned
                    // before this call.
                    prevnextMediaPlayer();

                    // A freshly prepared player is not playing, so this goes down the start path:
                    // the pause icon is shown and the once-a-second bar updates begin.
                    if (file.exists()) {
                        //Pause and play buttons on our screen
                        if (musicPlayer != null && musicPlayer.isPlaying()) {
                            handler.removeCallbacks(updater);
                            musicPlayer.pause();
                            btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
                        } else {
                            if (musicPlayer != null) {
                                musicPlayer.start();
                            }
                            btnPlay.setImageResource(R.drawable.ic_pause_sharp_white_64dp);
                            updateSeekBar();
                        }
                    } else {
                        // When the file is missing, the play icon is kept and the download button
                        // is offered in place of playback.
                        btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
                        buttonDownload.setVisibility(View.VISIBLE);
                    }

                } else {
                    nextItem = 0;
                    buttonDownload.setVisibility(View.GONE);
                    tvName.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]);
                    tvCurrentTitle.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[2]);
                    nameoftheAudio = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0];
                    downloadTargetId = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[1];

                    File file = new File(MusicPlayerActivity.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/" + AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]+".mp3");

                    prevnextMediaPlayer();

                    if (file.exists()) {
                        //Pause and play buttons on our screen
                        if (musicPlayer != null && musicPlayer.isPlaying()) {
                            handler.removeCallbacks(updater);
                            musicPlayer.pause();
                            btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
                        } else {
                            if (musicPlayer != null) {
                                musicPlayer.start();
                            }
                            btnPlay.setImageResource(R.drawable.ic_pause_sharp_white_64dp);
                            updateSeekBar();
                        }
                    } else {
                        btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
                        buttonDownload.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // Next track: the mirror of prev, except that it is bounded at the last index and leaves
        // the play icon as prevnextMediaPlayer set it.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prev and Next buttons click
                if (musicPlayer.isPlaying()) {
                    musicPlayer.reset();
                    seekBarTime.setProgress(0);
                    seekBarTime.invalidate();
                }
                musicPlayer.release();

                nextItem += 1;
                // Worked example with 5 entries: from 2 the index becomes 3, which is below 4, and
                // entry 3 loads. From 3 it becomes 4, and the else branch pins it to 4 and loads
                // that entry.
                if (nextItem < AudioDataAdapter.filteredSubjects.size()-1) {
                    buttonDownload.setVisibility(View.GONE);
                    tvName.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]);
                    tvCurrentTitle.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[2]);
                    nameoftheAudio = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0];
                    downloadTargetId = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[1];

                    File file = new File(MusicPlayerActivity.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/" + AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]+".mp3");

                    prevnextMediaPlayer();

                    if (file.exists()) {
                        //Pause and play buttons on our screen
                        if (musicPlayer != null && musicPlayer.isPlaying()) {
                            handler.removeCallbacks(updater);
                            musicPlayer.pause();
                        } else {
                            if (musicPlayer != null) {
                                musicPlayer.start();
                            }
                            updateSeekBar();
                        }
                    } else {
                        // Only the download button changes here. The icon comes from
                        // prevnextMediaPlayer's failure path.
                        buttonDownload.setVisibility(View.VISIBLE);
                    }


                } else {
                    nextItem = AudioDataAdapter.filteredSubjects.size()-1;
                    buttonDownload.setVisibility(View.GONE);
                    tvName.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]);
                    tvCurrentTitle.setText(AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[2]);
                    nameoftheAudio = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0];
                    downloadTargetId = AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[1];

                    File file = new File(MusicPlayerActivity.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/" + AudioDataAdapter.filteredSubjects.get(nextItem).getName().split("\\|")[0]+".mp3");

                    prevnextMediaPlayer();

                    if (file.exists()) {
                        //Pause and play buttons on our screen
                        if (musicPlayer != null && musicPlayer.isPlaying()) {
                            handler.removeCallbacks(updater);
                            musicPlayer.pause();
                        } else {
                            if (musicPlayer != null) {
                                musicPlayer.start();
                            }
                            updateSeekBar();
                        }
                    } else {
                        buttonDownload.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // AUDIO BUTTONS ENDS //
        // Audio İndirme Başlatmaları
        PRDownloader.initialize(this);

        editTextUrl = findViewById(R.id.url_etText);
        // The prev and next listeners registered above use buttonDownload only when they are
        // clicked, and by then it has been found.
        buttonDownload = findViewById(R.id.btn_download);
        file_downloaded_path = findViewById(R.id.txt_url);
        file_name = findViewById(R.id.file_name);
        progressBar = findViewById(R.id.progress_horizontal);
        downloading_percent = findViewById(R.id.downloading_percentage);
        btnStart = findViewById(R.id.btn_start);
        btnCancel = findViewById(R.id.btn_stop);
        details = findViewById(R.id.details_box);

        // The download directory, which is the same music directory that prepareMediaPlayer and
        // the file checks read from.
        path = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_MUSIC));
        // downloadFile has to run before performClick, because it installs the Start listener that
        // the click then runs. This starts the download at once without a second tap.
        buttonDownload.setOnClickListener(v -> {
            String downloadTarget;

            if (downloadTargetId == null) {
                // Fixed fallback target for when no entry has supplied a download target yet.
                downloadTarget = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2F%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else {
                downloadTarget = downloadTargetId;
            }

            details.setVisibility(View.VISIBLE);
            downloadFile(downloadTarget);
            btnStart.performClick();
        });

        // The bar works in percent from 0 to 100. The touch listener and updateSeekBar both
        // convert between this percent and milliseconds.
        seekBarTime.setMax(100);
        prepareMediaPlayer();
        //  Kaydırıcıya dokunulduğunda çalma konumu güncelleniyor.
        seekBarTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SeekBar seekBar = (SeekBar) view;
                //Seekbardaki değişmeyi musicPlayera göndermeyi sağlıyoruz.
                int playPosition = (musicPlayer.getDuration() / 100) * seekBar.getProgress();
                musicPlayer.seekTo(playPosition);

                tvTime.setText(millisecondsToString(musicPlayer.getCurrentPosition()));
                // Returning false lets the SeekBar handle the touch as well, so its thumb still
                // follows the finger.
                return false;
            }
        });
    }

    /**
     * Keeps itself going: each run calls updateSeekBar, which posts this runnable again while the
     * player is playing. A pause, or removeCallbacks, ends the loop.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            //kaydırıcı güncelleniyor.
            if (musicPlayer.isPlaying() && musicPlayer != null) {
                updateSeekBar();
                //get current position
                int currentPosition = musicPlayer.getCurrentPosition();
                //update timer
                tvTime.setText(millisecondsToString(currentPosition));
            }
        }
    };
    // Helper

    private void updateSeekBar() {
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                // The float cast prevents integer division from giving 0. For example, 30000 of
                // 120000 ms is 0.25, which sets the bar to 25.
                seekBarTime.setProgress((int) (((float) musicPlayer.getCurrentPosition() / musicPlayer.getDuration()) * 100));
                // Schedules the next refresh one second later through updater.
                handler.postDelayed(updater, 1000);
            }
        }
    }

    //Bu sayede indirme işlemi gerçekleştirilirken ki süreci çekmiş oluyoruz.
    private void downloadFile(String audioDownloadUrl) {

        // Does not download anything itself. It rebinds the Start button to this URL, and Start
        // then works as a toggle: running pauses, paused resumes, and anything else builds a new
        // request.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Status.RUNNING == PRDownloader.getStatus(downloadID)) {
                    PRDownloader.pause(downloadID);
                    return;
                }

                // Start stays disabled until onStartOrResume or onError enables it again, which
                // blocks repeated taps while a request is being set up.
                btnStart.setEnabled(false);

                if (Status.PAUSED == PRDownloader.getStatus(downloadID)) {
                    PRDownloader.resume(downloadID);
                    return;
                }

                // The file name is guessed from the URL alone, with no content-disposition or MIME
                // type, and the file is saved under path with that name.
                String fileName = URLUtil.guessFileName(audioDownloadUrl, null, null);
                file_name.setText("İndiriliyor... "+fileName);
                // The id returned by start is kept, so later Start and Cancel taps act on this
                // download.
                downloadID = PRDownloader.download(audioDownloadUrl, path, fileName)
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {

                                progressBar.setIndeterminate(false);
                                btnStart.setEnabled(true);
                                btnStart.setText("Pause");
                                btnCancel.setEnabled(true);

                                Toast.makeText(MusicPlayerActivity.this, "İndirme Başladı.", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {

                                btnStart.setText("Resume");

                                Toast.makeText(MusicPlayerActivity.this, "İndirme Durduruldu.", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {

                                // Clears the stored id and resets the progress widgets once the
                                // library confirms the cancel.
                                downloadID = 0;
                                btnStart.setText("Start");
                                btnCancel.setEnabled(false);
                                progressBar.setProgress(0);
                                downloading_percent.setText("");
                                progressBar.setIndeterminate(false);

                                Toast.makeText(MusicPlayerActivity.this, "İndirme İptal Edildi.", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {

                                // Long arithmetic in whole percent, for example 1500000 of 6000000
                                // bytes gives 25. A totalBytes of 0 would make this division
                                // throw.
                                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;

                                progressBar.setProgress((int) progressPercent);
                                downloading_percent.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                progressBar.setIndeterminate(false);

                            }
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {

                                // Both buttons are disabled because there is nothing left to pause
                                // or cancel.
                                btnStart.setEnabled(false);
                                btnCancel.setEnabled(false);

                                btnStart.setText("Tamamlandı.");

                                Toast.makeText(MusicPlayerActivity.this, "İndirme Tamamlandı.", Toast.LENGTH_SHORT).show();

                                hideandprogress();

                                // stopPlaying rebuilds the player from nameoftheAudio, so the
                                // player opens the file on disk only after the download has
                                // finished. Playback and the bar loop then start.
                                stopPlaying();
                                if (musicPlayer != null) {
                                    musicPlayer.start();
                                }
                                btnPlay.setImageResource(R.drawable.ic_pause_sharp_white_64dp);
                                updateSeekBar();
                            }

                            @Override
                            public void onError(com.downloader.Error error) {

                                btnStart.setText("Start");
                                downloading_percent.setText("0");
                                progressBar.setProgress(0);
                                // Clearing the id and re-enabling Start means the next tap builds
                                // a fresh request instead of resuming this one.
                                downloadID = 0;

                                btnStart.setEnabled(true);
                                btnCancel.setEnabled(false);
                                progressBar.setIndeterminate(false);

                                Toast.makeText(MusicPlayerActivity.this, "Hata Oluştu.", Toast.LENGTH_SHORT).show();

                            }
                        });

                // The Cancel listener is installed only after a new request is built. Cancel
                // relabels Start, cancels by id and hides the panel and the download button, and
                // onCancel then resets the progress.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnStart.setText("İndir");
                        PRDownloader.cancel(downloadID);
                        details.setVisibility(View.GONE);
                        buttonDownload.setVisibility(View.GONE);
                    }
                });

            }
        });

    }

    private LinearLayout details;
    //Milisaniyeyi dakika:saniye biçimine çevirir
    public String millisecondsToString(int milliseconds) {

        // Integer math truncates to whole seconds. For example, 125400 ms becomes "2:05". Minutes
        // are not padded and there is no hours part, so 3700000 ms becomes "61:40".
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String finalTimerString = minutes + ":";

        if (seconds < 10) {
            finalTimerString = finalTimerString + "0";
        }

        // return timer string
        return finalTimerString + seconds;
    }

    private void prepareMediaPlayer() {
        // Makes a new player on every call, so the caller has to release the previous one first,
        // as stopPlaying does. If the data source or prepare fails, the unprepared player stays in
        // the field and the download button is shown.
        musicPlayer = new MediaPlayer();

        try {
            // Uses the same directory and the title-plus-.mp3 name as the file-existence checks in
            // onClick and the prev and next handlers.
            musicPlayer.setDataSource(getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + nameoftheAudio+".mp3");
            musicPlayer.prepare();
            tvDuration.setText(millisecondsToString(musicPlayer.getDuration()));
        } catch (Exception e) {
            buttonDownload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_play) {
            playpause += 1;
            // The file is checked before the player is touched. When the file is missing, the
            // download button is shown instead of trying to play.
            File file = new File(MusicPlayerActivity.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/" + nameoftheAudio+".mp3");

            if (file.exists()) {
                //Pause and play buttons on our screen
                if (musicPlayer != null && musicPlayer.isPlaying()) {
                    handler.removeCallbacks(updater);
                    musicPlayer.pause();
                    btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
                } else {
                    if (musicPlayer != null) {
                        musicPlayer.start();
                    }
                    btnPlay.setImageResource(R.drawable.ic_pause_sharp_white_64dp);
                    updateSeekBar();
                }
            } else {
                buttonDownload.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * List-tap callback. It copies the selection from AudioDataAdapter's static fields, and these
     * have to be assigned before stopPlaying, which prepares the new player from nameoftheAudio.
     */
    @Override
    public void buttonPressed() {
        downloadTargetId = AudioDataAdapter.audioDownloadId;
        nameoftheAudio = AudioDataAdapter.myAudioId;
        nextItem = AudioDataAdapter.pozisyon;

        stopPlaying();

        // Leaves the new track prepared but not playing, shows the play icon and hides any
        // download UI from the previous track.
        btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
        buttonDownload.setVisibility(View.GONE);
        details.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping in onPause, onStop and onDestroy keeps audio from continuing once the screen is
        // left; each call leaves a new prepared player behind, which is freed here at the end,
        // after the bar's updater, which would still ask it, is removed.
        stopPlaying();
        handler.removeCallbacks(updater);
        musicPlayer.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlaying();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlaying();
    }

    /**
     * The file name is the URL's hashCode in decimal, so it can begin with a minus sign, and the
     * file sits in cacheDir. createNewFile creates it only if it is absent. An IOException is
     * printed, and the File is returned anyway.
     */
    public File getFile(String url) {
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * The panel is set to GONE first and the slide-down animation is then started on it.
     */
    private void hideandprogress() {
        buttonDownload.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        Animation an = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down_bottom);
        details.startAnimation(an);
    }

    @Override
    public void updatePressed() {
        // Notifies the current adapter and then replaces it with a new instance. nextItem goes
        // back to 0 so it points into the list again from the start.
        adapter.notifyDataSetChanged();

        adapter = new AudioDataAdapter(getApplicationContext(), this);
        recyclerView.setAdapter(adapter);
        nextItem = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A playing player is reset first. release frees the native player, playing or not, and
     * prepareMediaPlayer then assigns a new prepared instance for nameoftheAudio.
     */
    private void stopPlaying() {
        // Callers rely on this to pick up a changed nameoftheAudio or a newly downloaded file,
        // because the player is always rebuilt from the current name.
        if (musicPlayer.isPlaying()) {
            musicPlayer.reset();
            seekBarTime.setProgress(0);
            seekBarTime.invalidate();
        }
        musicPlayer.release();
        prepareMediaPlayer();
    }

    /**
     * Like prepareMediaPlayer, but it shows the pause icon up front. On failure it toasts the
     * exception message, reverts to the play icon and shows the download button. The caller has to
     * release the old player first, as prev and next do.
     */
    private void prevnextMediaPlayer(){
        musicPlayer = new MediaPlayer();
        try {
            btnPlay.setImageResource(R.drawable.ic_pause_sharp_white_64dp);
            musicPlayer.setDataSource(getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + nameoftheAudio+".mp3");
            musicPlayer.prepare();
            tvDuration.setText(millisecondsToString(musicPlayer.getDuration()));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            btnPlay.setImageResource(R.drawable.ic_play_arrow_sharp_white_64dp);
            buttonDownload.setVisibility(View.VISIBLE);
        }
    }

    // MENÜ İŞLEMLERİ //

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemSelected = item.getItemId();
        // Home finishes this screen and opens RegistrationActivity. The event is still passed on
        // to super afterwards.
        if (itemSelected == android.R.id.home) {
            Intent intent = new Intent(this, RegistrationActivity.class);
            finish();
            startActivity(intent);
        } else if (itemSelected == R.id.action_item_one) {
            // The share item only shows a toast.
            Toast.makeText(this, "Paylaş", Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the Menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_audio, menu);
        this.menu = menu;
        // Records that the menu exists and keeps a reference to it.
        menuSet = true;
        abar = getSupportActionBar();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null root, so the layout parameters are given separately to
        // setCustomView, which centres the title in the action bar.
        View v = inflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textviewTitle = v.findViewById(R.id.actionbar_textview);
        textviewTitle.setText("Konu Anlatımı Dinle");
        // Without an action bar the custom title is skipped, but the menu is still shown.
        if(abar != null){
            abar.setCustomView(v, params);
            abar.setDisplayShowCustomEnabled(true);
            abar.setDisplayShowTitleEnabled(false);
        }
        return true;
    }
}
