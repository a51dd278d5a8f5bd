/*
 * Builds a fixed catalogue of audio lessons and shows one topic of it in a RecyclerView. Each
 * entry is a Theme whose name packs three bar-separated parts: a title, a download URL and a
 * topic. The constructor fills the static sultans list with the whole catalogue, then cuts it down
 * to the entries whose topic equals AudioGridAdapter.konuadi, or to a fixed first topic when
 * konuadi is null, and leaves the same entries in both sultans and filteredSubjects. getItemCount
 * counts sultans, while onBindViewHolder and the click handler read filteredSubjects by position.
 * A tap publishes the chosen title and URL through static fields, calls the registered
 * AdapterInterface, then writes the title and topic into MusicPlayerActivity's static text views
 * and records the position; because all of this state is static, each new adapter replaces what
 * every other user of the class sees.
 */
package com.example.myapplication.MusicPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.Library.Objects.Theme;
import com.example.tarih.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds almost all of its state in static fields, so the constructor must run before any row is
 * bound. Constructing a second adapter clears and refills the lists that an earlier instance draws
 * from, and nothing in this class notifies that earlier instance. DessertVh is the holder type for
 * every row, whatever view type getItemViewType reports.
 */
public class AudioDataAdapter extends RecyclerView.Adapter<AudioDataAdapter.DessertVh> {

    /**
     * The full catalogue during construction, then only the selected topic's entries. Each name
     * splits at the bar into index 0 (title), 1 (download URL) and 2 (topic), and the code reads
     * [2] without checking the length, so an entry with fewer than two bars throws
     * ArrayIndexOutOfBoundsException while the constructor filters. The field is public, static
     * and not final, so other code can change or reassign it; getItemCount reports 0 rows if it is
     * ever set to null.
     */
    public static List<Theme> sultans = new ArrayList<>();
    private Context context;
    private List<String> mData;
    private Resources res = null;
    private List<Theme> original = new ArrayList<>();
    Activity activity;
    private int lastPosition = -1;
    public static List<String> liste = new ArrayList<>();
    public static boolean padişahposition;
    public static String ünvan, seviyem, kelime;
    public static String topic;
    public static int seçim;
    public static int tecPts;
    public static List<String> items;

    /**
     * Static, so the listener passed to the most recently constructed adapter receives every tap,
     * including taps on rows of older instances whose click handlers are still attached. If a null
     * listener was passed, a tap throws NullPointerException at buttonPressed(), after myAudioId
     * and audioDownloadId have already been overwritten.
     */
    static AdapterInterface itemListener;

    public static String eniyi;
    public static int resourceId, değiş = 0;
    public static List<String> listeler = new ArrayList<>();

    TextView hearts;
    public static String enyüksek, winLine, oynanan;
    public static int oldHigh, n = 0;
    ArrayList<String> mExampleList;
    ImageView kalp;
    /**
     * Index within filteredSubjects of the last tapped row. In this class only the click handler
     * assigns it, and it does so after buttonPressed() has returned. Before any tap it holds
     * Java's default 0, which is also a valid row index, so a value of 0 on its own does not show
     * that a row was chosen.
     */
    public static int pozisyon;
    /**
     * Set to the title segment [0] of the tapped entry before buttonPressed() runs, so the
     * listener can read it. Titles repeat across topics: for example "Hukuk", "Ordu", "Toplum
     * Yapısı" and "Devlet Yönetimi" each appear under two topics with different URLs. The title
     * alone therefore does not tell such entries apart; audioDownloadId, whose URLs differ for
     * those pairs, does.
     */
    public static String myAudioId = "";
    /**
     * Set to the URL segment [1] of the tapped entry, also before buttonPressed() runs. The URL is
     * kept exactly as stored, including its percent escapes and query string, because split cuts
     * only at bars and nothing decodes or trims the pieces.
     */
    public static String audioDownloadId = "";
    /**
     * The list onBindViewHolder and the click handler index by position. The constructor clears
     * it, refills it with the matching entries in catalogue order, and copies it back into
     * sultans, so both lists hold the same Theme objects in the same order. getItemCount measures
     * sultans, so the two must stay the same length: if either is changed alone, a position
     * between 0 and sultans.size()-1 can fall outside this list and get() throws
     * IndexOutOfBoundsException.
     */
    public static List<Theme> filteredSubjects = new ArrayList<>();

    /**
     * Callback for row taps. It carries no arguments, so the receiver learns which entry was
     * chosen only from the static fields. At the moment it is called, myAudioId and
     * audioDownloadId already describe the tapped row, but pozisyon and
     * MusicPlayerActivity.nextItem still hold the previous tap's position, because the click
     * handler assigns them after the call returns.
     */
    public interface AdapterInterface {
        void buttonPressed();
    }

    /**
     * Each construction repeats the whole build: it adds every catalogue entry, then runs one
     * linear filter pass that splits every name once. Nothing is cached between instances, so
     * changing topic means building a new adapter after AudioGridAdapter.konuadi has been set; the
     * value at construction time decides which topic the adapter shows for its lifetime.
     */
    public AudioDataAdapter(Context context, AdapterInterface adapterInterface) {
        this.context = context;
        itemListener = adapterInterface;
        // Clearing is needed because the previous construction left sultans holding one topic's
        // entries. Without it, the catalogue would be appended after those entries, and choosing
        // the same topic again would list each of its entries twice.
        sultans.clear();

        // Each entry name is "title|download url|topic"
        sultans.add(new Theme("İslamiyet Öncesi Türk Tarihi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2F%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // The entries at the top of the catalogue share the topic the constructor falls back to
        // when konuadi is null, so they form the list shown before any topic has been chosen.
        // Their position in that list follows the order of these add calls.
        sultans.add(new Theme("İlk Kültür Merkezleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2F%C4%B0lk%20K%C3%BClt%C3%BCr%20Merkezleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // No URL segment may contain a bar. One extra bar would shift the topic to index 3, and
        // the filter would compare part of the URL against konuadi, so the entry would silently
        // drop out of its topic.
        sultans.add(new Theme("Türklerin Orta Asya’dan Göç Sebepleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FT%C3%BCrklerin%20Orta%20Asya%E2%80%99dan%20G%C3%B6%C3%A7%20Sebepleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Türk Kelimesinin Anlamı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FT%C3%BCrk%20Kelimesinin%20Anlam%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // Worked split: this name yields "Asya Hun Devleti", then the URL, then "İslamiyet Öncesi
        // Türk Tarihi". The row shows only the first piece, and a tap shows the first and third in
        // tvName and tvCurrentTitle.
        sultans.add(new Theme("Asya Hun Devleti|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FAsya%20Hun%20Devleti.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Kavimler Göçü’nün Sonuçları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FKavimler%20G%C3%B6%C3%A7%C3%BC%E2%80%99n%C3%BCn%20Sonu%C3%A7lar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // Every entry in the catalogue passes 1 as Theme's second argument; only the name string
        // varies from entry to entry, and this adapter reads nothing from a Theme except
        // getName().
        sultans.add(new Theme("Avrupa Hun Devleti|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FAvrupa%20Hun%20Devleti.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Göktürkler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FG%C3%B6kt%C3%BCrkler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // The title ends with a space before the bar. split does not trim, so the row text, tvName
        // and myAudioId all keep that trailing space; code comparing myAudioId with a trimmed
        // title would not match this entry.
        sultans.add(new Theme("İkinci Göktürk Devleti |https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2F%C4%B0kinci%20G%C3%B6kt%C3%BCrk%20Devleti.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Uygurlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FUygurlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Akhunlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FAkhunlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Türgişler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FT%C3%BCrgi%C5%9Fler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // Titles may contain spaces, commas, parentheses, hyphens and curly apostrophes without
        // affecting parsing, because the split pattern matches the bar character and nothing else.
        sultans.add(new Theme("Karluklar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FKarluklar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Kırgızlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FK%C4%B1rg%C4%B1zlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Sibirler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FSibirler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Hazarlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FHazarlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Avarlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FAvarlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Bulgarlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FBulgarlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Macarlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FMacarlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Peçenekler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FPe%C3%A7enekler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Uzlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FUzlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Kumanlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FKumanlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // The same title, "Devlet Yönetimi", appears again under the Ottoman culture topic.
        // Tapping either gives identical myAudioId and tvName text; only audioDownloadId and
        // tvCurrentTitle differ.
        sultans.add(new Theme("Devlet Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FDevlet%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // "Toplum Yapısı" is also used under the Ottoman culture topic; the two entries are told
        // apart only by URL and topic.
        sultans.add(new Theme("Toplum Yapısı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FToplum%20Yap%C4%B1s%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // "Ordu" repeats under the Ottoman culture topic as well; since each adapter shows a
        // single topic, the two never appear in the same list.
        sultans.add(new Theme("Ordu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FOrdu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Din ve İnanış|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FDin%20ve%20%C4%B0nan%C4%B1%C5%9F.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        // "Hukuk" is repeated under the Ottoman culture topic; myAudioId is the same string for
        // both.
        sultans.add(new Theme("Hukuk|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FHukuk.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Ekonomik Hayat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FEkonomik%20Hayat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));

        // Blank lines between add calls group nothing. Topic membership comes only from the third
        // segment, so moving an add call between blocks changes only its position within its own
        // topic's list.
        sultans.add(new Theme("Yazı ve Edebiyat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FYaz%C4%B1%20ve%20Edebiyat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));
        sultans.add(new Theme("Bilim ve Sanat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0slamiyet%20%C3%96ncesi%20T%C3%BCrk%20Tarihi%2FBilim%20ve%20Sanat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|İslamiyet Öncesi Türk Tarihi", 1));

        // The title uses a plain hyphen, but the topic segment from here on uses an en dash ("Türk
        // – İslam Tarihi"). equals() is exact, so a konuadi written with a plain hyphen matches
        // none of these entries and produces an empty list. With the en dash, this entry is
        // position 0 and "Talas Savaşı" is position 1.
        sultans.add(new Theme("Türk - İslam Tarihi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FT%C3%BCrk%20-%20%C4%B0slam%20Tarihi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Talas Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FTalas%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Türklerin İslamiyeti Kabul Etme Nedenleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FT%C3%BCrklerin%20%C4%B0slamiyeti%20Kabul%20Etme%20Nedenleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Karahanlılar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FKarahanl%C4%B1lar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Gazneliler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FGazneliler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Tolunoğulları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FToluno%C4%9Fullar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İhşitler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0h%C5%9Fitler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        // Positions count only entries of the chosen topic. The index of an entry in the whole
        // catalogue plays no part, because the filtered list is rebuilt from zero.
        sultans.add(new Theme("Büyük Selçuklu Devleti|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FB%C3%BCy%C3%BCk%20Sel%C3%A7uklu%20Devleti.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Harzemşahlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FHarzem%C5%9Fahlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));


        // Entries of one topic need not sit together in the catalogue to appear together; the
        // filter collects them wherever they are, keeping their relative add order.
        sultans.add(new Theme("Eyyubiler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FEyyubiler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Memlükler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FMeml%C3%BCkler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Fatımiler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FFat%C4%B1miler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Moğol İmparatorluğu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FMo%C4%9Fol%20%C4%B0mparatorlu%C4%9Fu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Timur İmparatorluğu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FTimur%20%C4%B0mparatorlu%C4%9Fu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Babür İmparatorluğu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FBab%C3%BCr%20%C4%B0mparatorlu%C4%9Fu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Akkoyunlular|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FAkkoyunlular.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("Karakoyunlular|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2FKarakoyunlular.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));


        // Long titles are passed whole to the row's TextView, to tvName and to myAudioId. Nothing
        // in this class shortens them, so how they wrap or truncate depends on the views they are
        // set into.
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Kültür Ve Medeniyet|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20K%C3%BClt%C3%BCr%20Ve%20Medeniyet.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Devlet Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Devlet%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Ülke (Taşra) Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20%C3%9Clke%20(Ta%C5%9Fra)%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Ordu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Ordu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Ekonomik Hayat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Ekonomik%20Hayat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Toprak Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Toprak%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Hukuk|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Hukuk.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Dil ve Edebiyat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Dil%20ve%20Edebiyat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Bilim|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Bilim.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        sultans.add(new Theme("İlk Müslüman Türk Devletlerinde Sanat ve Mimari|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrk%20%C4%B0slam%20Tarihi%2F%C4%B0lk%20M%C3%BCsl%C3%BCman%20T%C3%BCrk%20Devletlerinde%20Sanat%20ve%20Mimari.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));


        // This entry's topic is "Türk – İslam Tarihi", not "Türkiye Tarihi" like the entries after
        // it, because only the third segment decides. With konuadi "Türk – İslam Tarihi" it is the
        // last row of that list. With "Türkiye Tarihi" the list starts at "Birinci Beylikler
        // Dönemi", and this entry does not appear.
        sultans.add(new Theme("Anadolu’ya Yapılan İlk Türk Akınları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FAnadolu%E2%80%99ya%20Yap%C4%B1lan%20%C4%B0lk%20T%C3%BCrk%20Ak%C4%B1nlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türk – İslam Tarihi", 1));
        // The "Türkiye Tarihi" topic begins here. Its entries show together whenever konuadi
        // equals that exact string, with the dotted capital İ and no trailing space.
        sultans.add(new Theme("Birinci Beylikler Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FBirinci%20Beylikler%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Saltuklular|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FSaltuklular.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Danişmentliler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FDani%C5%9Fmentliler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Mengücekliler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FMeng%C3%BCcekliler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Artuklular|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FArtuklular.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Çaka Beyliği|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C3%87aka%20Beyli%C4%9Fi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Birinci Beylikler Dönemi Eserleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FBirinci%20Beylikler%20D%C3%B6nemi%20Eserleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));

        // Entries keep the "Türkiye Tarihi" topic through the Seljuk works entry, so they continue
        // the same filtered list in this order.
        sultans.add(new Theme("İlk Türk Beyliklerinin Ortak Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinin%20Ortak%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Devlet Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Devlet%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Ülke Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20%C3%9Clke%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Ordu ve Donanma|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Ordu%20ve%20Donanma.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Toprak Sistemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Toprak%20Sistemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Hukuk|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Hukuk.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Ekonomi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Ekonomi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Sosyal Hayat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Sosyal%20Hayat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Yazı, Bilim, Kültür ve Edebiyat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Yaz%C4%B1%2C%20Bilim%2C%20K%C3%BClt%C3%BCr%20ve%20Edebiyat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("İlk Türk Beyliklerinde Sanat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2F%C4%B0lk%20T%C3%BCrk%20Beyliklerinde%20Sanat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));
        sultans.add(new Theme("Anadolu Selçuklu Devleti Dönemi Eserleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/T%C3%BCrkiye%20Tarihi%2FAnadolu%20Sel%C3%A7uklu%20Devleti%20D%C3%B6nemi%20Eserleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Türkiye Tarihi", 1));

        // The topic here is written "Osmanlı Devleti Kültür Ve Medeniyeti" with a capital V.
        // equals() is case-sensitive, so "ve" in lowercase would match none of these entries.
        sultans.add(new Theme("Osmanlı Devleti’nin Genel Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FOsmanl%C4%B1%20Devleti%E2%80%99nin%20Genel%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Osmanlıların Kısa Sürede Gelişip Güçlenme Nedenleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FOsmanl%C4%B1lar%C4%B1n%20K%C4%B1sa%20S%C3%BCrede%20Geli%C5%9Fip%20G%C3%BC%C3%A7lenme%20Nedenleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Osmanlı Siyasi Tarihi’nin Dönemlere Ayrılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FOsmanl%C4%B1%20Siyasi%20Tarihi%E2%80%99nin%20D%C3%B6nemlere%20Ayr%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Osmanlı Padişahları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FOsmanl%C4%B1%20Padi%C5%9Fahlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        // Second "Devlet Yönetimi". Whichever of the two is tapped, tvName shows the same text;
        // tvCurrentTitle shows this entry's topic.
        sultans.add(new Theme("Devlet Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FDevlet%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Merkez Teşkilatı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FMerkez%20Te%C5%9Fkilat%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Divan-ı Hümayun|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FDivan-%C4%B1%20H%C3%BCmayun.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Divan Üyeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FDivan%20%C3%9Cyeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Ülke Yönetimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2F%C3%9Clke%20Y%C3%B6netimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Toprak Sistemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FToprak%20Sistemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        // Second "Ordu", separated from the first only by topic and URL.
        sultans.add(new Theme("Ordu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FOrdu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Toplum Yapısı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FToplum%20Yap%C4%B1s%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Maliye|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FMaliye.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        // Second "Hukuk". If a consumer keys downloads or caches on myAudioId, this entry and its
        // namesake under the first topic collide; keying on audioDownloadId keeps them apart.
        sultans.add(new Theme("Hukuk|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FHukuk.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Eğitim Ve Öğretim|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FE%C4%9Fitim%20Ve%20%C3%96%C4%9Fretim.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Bilim|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FBilim.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Dil|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FDil.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Edebiyat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FEdebiyat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Basın Yayın|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FBas%C4%B1n%20Yay%C4%B1n.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Sanat|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FSanat.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Mimari|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2FMimari.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));
        sultans.add(new Theme("Önemli Mimari Eserler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20K%C3%BClt%C3%BCr%20ve%20Medeniyeti%2F%C3%96nemli%20Mimari%20Eserler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Kültür Ve Medeniyeti", 1));

        // The "Osmanlı Devleti Duraklama Dönemi" topic begins. Titles starting with digits and a
        // period, such as "17.", are stored and shown as written; no numeric ordering is applied
        // anywhere.
        sultans.add(new Theme("17. Yüzyıl Islahatlarının Genel Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2F17.%20Y%C3%BCzy%C4%B1l%20Islahatlar%C4%B1n%C4%B1n%20Genel%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("17. Yüzyıl Islahatçıları ve Yapılan Islahatlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2F17.%20Y%C3%BCzy%C4%B1l%20Islahat%C3%A7%C4%B1lar%C4%B1%20ve%20Yap%C4%B1lan%20Islahatlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Birinci Ahmet Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FBirinci%20Ahmet%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Celali (Anadolu) İsyanları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FCelali%20(Anadolu)%20%C4%B0syanlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Duraklama Döneminde İç İsyanlar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FDuraklama%20D%C3%B6neminde%20%C4%B0%C3%A7%20%C4%B0syanlar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Duraklama Nedenleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FDuraklama%20Nedenleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Dördüncü Murat Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FD%C3%B6rd%C3%BCnc%C3%BC%20Murat%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Eyalet İsyanları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FEyalet%20%C4%B0syanlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Kemankeş Kara Mustafa Paşa Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FKemanke%C5%9F%20Kara%20Mustafa%20Pa%C5%9Fa%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Kuyucu Murat Paşa ve Tiryaki Hasan Paşa Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FKuyucu%20Murat%20Pa%C5%9Fa%20ve%20Tiryaki%20Hasan%20Pa%C5%9Fa%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Köprülü Mehmet Paşa Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FK%C3%B6pr%C3%BCl%C3%BC%20Mehmet%20Pa%C5%9Fa%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Merkez (İstanbul) İsyanları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FMerkez%20(%C4%B0stanbul)%20%C4%B0syanlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Merzifonlu Kara Mustafa Paşa Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FMerzifonlu%20Kara%20Mustafa%20Pa%C5%9Fa%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        // The title is identical to the topic, so after a tap tvName and tvCurrentTitle show the
        // same string.
        sultans.add(new Theme("Osmanlı Devleti Duraklama Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FOsmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("Tarhuncu Ahmet Paşa Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2FTarhuncu%20Ahmet%20Pa%C5%9Fa%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));
        sultans.add(new Theme("İkinci Osman (Genç) Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Duraklama%20D%C3%B6nemi%2F%C4%B0kinci%20Osman%20(Gen%C3%A7)%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Duraklama Dönemi", 1));

        // The "Osmanlı Devleti Gerileme Dönemi" topic begins; its entries appear in exactly this
        // add order, which is not alphabetical.
        sultans.add(new Theme("18. Yüzyıl Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2F18.%20Y%C3%BCzy%C4%B1l%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        sultans.add(new Theme("18. Yüzyıl Islahatlarının Genel Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2F18.%20Y%C3%BCzy%C4%B1l%20Islahatlar%C4%B1n%C4%B1n%20Genel%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        sultans.add(new Theme("Birinci Abdülhamit Dönemi Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2FBirinci%20Abd%C3%BClhamit%20D%C3%B6nemi%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        sultans.add(new Theme("Birinci Mahmut Dönemi Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2FBirinci%20Mahmut%20D%C3%B6nemi%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        sultans.add(new Theme("Lale Devri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2FLale%20Devri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        // Title and topic are the same text here, so both of the activity's text views show one
        // string after a tap.
        sultans.add(new Theme("Osmanlı Devleti Gerileme Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2FOsmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        sultans.add(new Theme("Üçüncü Mustafa Dönemi Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2F%C3%9C%C3%A7%C3%BCnc%C3%BC%20Mustafa%20D%C3%B6nemi%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));
        sultans.add(new Theme("Üçüncü Selim Dönemi Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Gerileme%20D%C3%B6nemi%2F%C3%9C%C3%A7%C3%BCnc%C3%BC%20Selim%20D%C3%B6nemi%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Gerileme Dönemi", 1));

        // This topic contains a curly apostrophe (’). The konuadi string must carry that same
        // character; a straight apostrophe (') compares unequal and the list comes out empty. The
        // title also equals the topic.
        sultans.add(new Theme("Avrupa’daki Bazı Gelişmelerin Osmanlı Üzerindeki Etkileri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Avrupa%E2%80%99daki%20Baz%C4%B1%20Geli%C5%9Fmelerin%20Osmanl%C4%B1%20%C3%9Czerindeki%20Etkileri%2FAvrupa%E2%80%99daki%20Baz%C4%B1%20Geli%C5%9Fmelerin%20Osmanl%C4%B1%20%C3%9Czerindeki%20Etkileri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Avrupa’daki Bazı Gelişmelerin Osmanlı Üzerindeki Etkileri", 1));
        sultans.add(new Theme("Rönesans’ın Osmanlı Devleti Üzerindeki Etkileri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Avrupa%E2%80%99daki%20Baz%C4%B1%20Geli%C5%9Fmelerin%20Osmanl%C4%B1%20%C3%9Czerindeki%20Etkileri%2FR%C3%B6nesans%E2%80%99%C4%B1n%20Osmanl%C4%B1%20Devleti%20%C3%9Czerindeki%20Etkileri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Avrupa’daki Bazı Gelişmelerin Osmanlı Üzerindeki Etkileri", 1));
        sultans.add(new Theme("Reformun Osmanlı Devleti Üzerindeki Etkileri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Avrupa%E2%80%99daki%20Baz%C4%B1%20Geli%C5%9Fmelerin%20Osmanl%C4%B1%20%C3%9Czerindeki%20Etkileri%2FReformun%20Osmanl%C4%B1%20Devleti%20%C3%9Czerindeki%20Etkileri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Avrupa’daki Bazı Gelişmelerin Osmanlı Üzerindeki Etkileri", 1));
        sultans.add(new Theme("Fransız İhtilali’nin Osmanlı Devleti Üzerindeki Etkileri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Avrupa%E2%80%99daki%20Baz%C4%B1%20Geli%C5%9Fmelerin%20Osmanl%C4%B1%20%C3%9Czerindeki%20Etkileri%2FFrans%C4%B1z%20%C4%B0htilali%E2%80%99nin%20Osmanl%C4%B1%20Devleti%20%C3%9Czerindeki%20Etkileri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Avrupa’daki Bazı Gelişmelerin Osmanlı Üzerindeki Etkileri", 1));
        sultans.add(new Theme("Sanayi İnkılâbının Osmanlı Devleti Üzerindeki Etkileri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Avrupa%E2%80%99daki%20Baz%C4%B1%20Geli%C5%9Fmelerin%20Osmanl%C4%B1%20%C3%9Czerindeki%20Etkileri%2FSanayi%20%C4%B0nk%C4%B1l%C3%A2b%C4%B1n%C4%B1n%20Osmanl%C4%B1%20Devleti%20%C3%9Czerindeki%20Etkileri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Avrupa’daki Bazı Gelişmelerin Osmanlı Üzerindeki Etkileri", 1));

        // The "Osmanlı Devleti Dağılma ve Çöküş Dönemi" topic begins, and its first title repeats
        // the topic text.
        sultans.add(new Theme("Osmanlı Devleti Dağılma ve Çöküş Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FOsmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Dönemin Genel Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FD%C3%B6nemin%20Genel%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Sırp Ayaklanması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FS%C4%B1rp%20Ayaklanmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        // Hyphens and digits inside a title are ordinary characters to split, so "1806-1812
        // Osmanlı-Rus Savaşı" stays one title.
        sultans.add(new Theme("1806-1812 Osmanlı-Rus Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FOsmanl%C4%B1%20-%20Rus%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Kabakçı Mustafa İsyanı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FKabak%C3%A7%C4%B1%20Mustafa%20%C4%B0syan%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Sened-i İttifak|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FSened-i%20%C4%B0ttifak.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Yunan (Rum) İsyanı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FYunan%20(Rum)%20%C4%B0syan%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        // Titles within a topic can share most of their words; each row's identity is still its
        // position in the filtered list, not its text.
        sultans.add(new Theme("1828-1829 Osmanlı-Rus Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FOsmanl%C4%B1%20Rus%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Edirne Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FEdirne%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Mısır Sorunu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FM%C4%B1s%C4%B1r%20Sorunu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Kütahya Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FK%C3%BCtahya%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Hünkâr İskelesi Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FH%C3%BCnk%C3%A2r%20%C4%B0skelesi%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Balta Limanı Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FBalta%20Liman%C4%B1%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Birinci Abdülmecit Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FBirinci%20Abd%C3%BClmecit%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Londra Konferansı ve Sözleşmesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FLondra%20Konferans%C4%B1%20ve%20S%C3%B6zle%C5%9Fmesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Tanzimat Fermanı (Gülhane Hattı Hümayunu)|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FTanzimat%20Ferman%C4%B1%20(G%C3%BClhane%20Hatt%C4%B1%20H%C3%BCmayunu).mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Boğazlar Sorununun Çözümü|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FBo%C4%9Fazlar%20Sorununun%20%C3%87%C3%B6z%C3%BCm%C3%BC.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));


        // Blank lines above do not start a new topic; these entries remain under the Dağılma topic
        // because their third segment says so.
        sultans.add(new Theme("Kırım Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FK%C4%B1r%C4%B1m%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Islahat Fermanı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FIslahat%20Ferman%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Paris Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FParis%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Abdülaziz Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FAbd%C3%BClaziz%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Abdülaziz Dönemi Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FAbd%C3%BClaziz%20D%C3%B6nemi%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("İkinci Abdülhamit Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2F%C4%B0kinci%20Abd%C3%BClhamit%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("93 Harbi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2F93%20Harbi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Ayestefanos (Yeşilköy) Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FAyestefanos%20(Ye%C5%9Filk%C3%B6y)%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Kıbrıs’ın İngiltere’ye Askeri Üs Olarak Verilmesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FK%C4%B1br%C4%B1s%E2%80%99%C4%B1n%20%C4%B0ngiltere%E2%80%99ye%20Askeri%20%C3%9Cs%20Olarak%20Verilmesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Berlin Konferansı ve Berlin Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FBerlin%20Konferans%C4%B1%20ve%20Berlin%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Mısır’ın İngiltere Tarafından İşgali|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FM%C4%B1s%C4%B1r%E2%80%99%C4%B1n%20%C4%B0ngiltere%20Taraf%C4%B1ndan%20%C4%B0%C5%9Fgali.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Girit Sorunu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FGirit%20Sorunu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        // Items are listed in add order, so "19. Yüzyıl Islahatları" appears after the Crete entry
        // rather than at the start of its century.
        sultans.add(new Theme("19. Yüzyıl Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2F19.%20Y%C3%BCzy%C4%B1l%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("İkinci Mahmut Dönemi Islahatları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2F%C4%B0kinci%20Mahmut%20D%C3%B6nemi%20Islahatlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Tanzimat’tan Sonra Abdülmecit’in Yaptığı Yenilikler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FTanzimat%E2%80%99tan%20Sonra%20Abd%C3%BClmecit%E2%80%99in%20Yapt%C4%B1%C4%9F%C4%B1%20Yenilikler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Ülke Yönetiminde Yapılan Yenilikler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2F%C3%9Clke%20Y%C3%B6netiminde%20Yap%C4%B1lan%20Yenilikler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Ekonomik Alanda Yapılan Yenilikler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FEkonomik%20Alanda%20Yap%C4%B1lan%20Yenilikler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        // The "-2" suffix is part of the title, so this entry and the one before it have distinct
        // myAudioId values.
        sultans.add(new Theme("Ekonomik Alanda Yapılan Yenilikler-2|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FEkonomik%20Alanda%20Yap%C4%B1lan%20Yenilikler-2.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Eğitim Öğretim ve Kültür Alanında Yapılan Yenilikler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FE%C4%9Fitim%20%C3%96%C4%9Fretim%20ve%20K%C3%BClt%C3%BCr%20Alan%C4%B1nda%20Yap%C4%B1lan%20Yenilikler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Kanuni Esasi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FKanuni%20Esasi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));

        // These entries also carry the Dağılma topic. As with every entry, grouping depends on the
        // third segment alone, so whatever their URLs contain does not move them to another list.
        sultans.add(new Theme("Kanuni Esasi’nin Önemli Maddeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FKanuni%20Esasi%E2%80%99nin%20%C3%96nemli%20Maddeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Meşrutiyetin Sona Ermesi ve Sonraki Gelişmeler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FMe%C5%9Frutiyetin%20Sona%20Ermesi%20ve%20Sonraki%20Geli%C5%9Fmeler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Kanuni Esasi’de Yapılan Önemli Değişiklikler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FKanuni%20Esasi%E2%80%99de%20Yap%C4%B1lan%20%C3%96nemli%20De%C4%9Fi%C5%9Fiklikler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("19. Yüzyılda Osmanlı Devleti’nin Genel Durumu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F19.%20Y%C3%BCzy%C4%B1lda%20Osmanl%C4%B1%20Devleti%E2%80%99nin%20Genel%20Durumu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Osmanlıcılık|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FOsmanl%C4%B1c%C4%B1l%C4%B1k.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("İslamcılık (Ümmetçilik)|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F%C4%B0slamc%C4%B1l%C4%B1k%20(%C3%9Cmmet%C3%A7ilik).mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Türkçülük (Turancılık)|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FT%C3%BCrk%C3%A7%C3%BCl%C3%BCk%20(Turanc%C4%B1l%C4%B1k).mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Batıcılık|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBat%C4%B1c%C4%B1l%C4%B1k.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Ademi Merkeziyetçilik (Federal Yönetim)|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FAdemi%20Merkeziyet%C3%A7ilik%20(Federal%20Y%C3%B6netim).mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        // Trailing space before the bar again: the row text and myAudioId end with a space, unlike
        // "Birinci Meşrutiyet’in Özellikleri" on the next entry.
        sultans.add(new Theme("Birinci Meşrutiyet |https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20Me%C5%9Frutiyet%20.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Birinci Meşrutiyet’in Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Osmanl%C4%B1%20Devleti%20Da%C4%9F%C4%B1lma%20ve%20%C3%87%C3%B6k%C3%BC%C5%9F%20D%C3%B6nemi%2FBirinci%20Me%C5%9Frutiyet%E2%80%99in%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("İkinci Meşrutiyet|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F%C4%B0kinci%20Me%C5%9Frutiyet.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("31 Mart Olayı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F31%20Mart%20Olay%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Trablusgarp Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FTrablusgarp%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Uşi Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FU%C5%9Fi%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Birinci Balkan Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20Balkan%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("Londra Barış Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FLondra%20Bar%C4%B1%C5%9F%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        sultans.add(new Theme("İkinci Balkan Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F%C4%B0kinci%20Balkan%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Osmanlı Devleti Dağılma ve Çöküş Dönemi", 1));
        // The topic changes to "I. Dünya Savaşı ve Sonuçları". Its leading "I." with a period and
        // space must match exactly for these rows to appear.
        sultans.add(new Theme("Birinci Dünya Savaşı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20D%C3%BCnya%20Sava%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Birinci Dünya Savaşı’nda Devletler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20D%C3%BCnya%20Sava%C5%9F%C4%B1%E2%80%99nda%20Devletler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Osmanlı Devleti’nin Savaşa Girmesi’ne Neden Olan Olay|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FOsmanl%C4%B1%20Devleti%E2%80%99nin%20Sava%C5%9Fa%20Girmesi%E2%80%99ne%20Neden%20Olan%20Olay.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Birinci Dünya Savaşı’nda Cepheler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20D%C3%BCnya%20Sava%C5%9F%C4%B1%E2%80%99nda%20Cepheler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Kafkasya (Doğu) Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FKafkasya%20(Do%C4%9Fu)%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Çanakkale Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F%C3%87anakkale%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Irak Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FIrak%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Kanal Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FKanal%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Suriye Filistin Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FSuriye%20Filistin%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Hicaz Yemen Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FHicaz%20Yemen%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Galiçya, Romanya ve Makedonya Cepheleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FGali%C3%A7ya%2C%20Romanya%20ve%20Makedonya%20Cepheleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Osmanlı Devleti’ni Paylaşmak İçin Yapılan Gizli Antlaşmalar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FOsmanl%C4%B1%20Devleti%E2%80%99ni%20Payla%C5%9Fmak%20%C4%B0%C3%A7in%20Yap%C4%B1lan%20Gizli%20Antla%C5%9Fmalar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Birinci Dünya Savaşı’nın Sona Ermesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20D%C3%BCnya%20Sava%C5%9F%C4%B1%E2%80%99n%C4%B1n%20Sona%20Ermesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Wilson İlkeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FWilson%20%C4%B0lkeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Paris Barış Konferansı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FParis%20Bar%C4%B1%C5%9F%20Konferans%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Birinci Dünya Savaşı Sonunda Yapılan Barış Antlaşmaları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20D%C3%BCnya%20Sava%C5%9F%C4%B1%20Sonunda%20Yap%C4%B1lan%20Bar%C4%B1%C5%9F%20Antla%C5%9Fmalar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));
        sultans.add(new Theme("Birinci Dünya Savaşı’nın Sonuçları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FBirinci%20D%C3%BCnya%20Sava%C5%9F%C4%B1%E2%80%99n%C4%B1n%20Sonu%C3%A7lar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|I. Dünya Savaşı ve Sonuçları", 1));



        // The "Mondros Ateşkes Antlaşması ve Cemiyetler" topic begins. Its first title is shorter
        // than the topic, so tvName and tvCurrentTitle differ for this row.
        sultans.add(new Theme("Mondros Ateşkes Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FMondros%20Ate%C5%9Fkes%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Askeri Hükümler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FAskeri%20H%C3%BCk%C3%BCmler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Ekonomik Hükümler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FEkonomik%20H%C3%BCk%C3%BCmler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Osmanlı Devleti’nin Egemenlik Haklarını Kısıtlayan Hükümler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FOsmanl%C4%B1%20Devleti%E2%80%99nin%20Egemenlik%20Haklar%C4%B1n%C4%B1%20K%C4%B1s%C4%B1tlayan%20H%C3%BCk%C3%BCmler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Mondros Ateşkesinin Önemi ve Sonuçları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FMondros%20Ate%C5%9Fkesinin%20%C3%96nemi%20ve%20Sonu%C3%A7lar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("İzmir’in İşgali|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F%C4%B0zmir%E2%80%99in%20%C4%B0%C5%9Fgali.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Cemiyetler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FCemiyetler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Milli Cemiyetler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FMilli%20Cemiyetler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        sultans.add(new Theme("Milli Cemiyetlerin Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FMilli%20Cemiyetlerin%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Mondros Ateşkes Antlaşması ve Cemiyetler", 1));
        // The "Kurtuluş Savaşı Hazırlık Dönemi" topic begins here with this entry.
        sultans.add(new Theme("Kuva-i Milliye Hareketi Ve Batı Cephesi’nin Kurulması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FKuva-i%20Milliye%20Hareketi%20Ve%20Bat%C4%B1%20Cephesi%E2%80%99nin%20Kurulmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Kuva-i Milliye’nin Olumlu Yönleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FKuva-i%20Milliye%E2%80%99nin%20Olumlu%20Y%C3%B6nleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Kuva-i Milliye’nin Olumsuz Yönleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FKuva-i%20Milliye%E2%80%99nin%20Olumsuz%20Y%C3%B6nleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Mustafa Kemal’in Samsun’a Çıkışı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FMustafa%20Kemal%E2%80%99in%20Samsun%E2%80%99a%20%C3%87%C4%B1k%C4%B1%C5%9F%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Havza Genelgesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FHavza%20Genelgesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Amasya Genelgesi (Tamimi)|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FAmasya%20Genelgesi%20(Tamimi).mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Erzurum Kongresi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FErzurum%20Kongresi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Balıkesir Kongreleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FBal%C4%B1kesir%20Kongreleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Alaşehir Kongresi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FAla%C5%9Fehir%20Kongresi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Sivas Kongresi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FSivas%20Kongresi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Amasya (Protokolü) Görüşmeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FAmasya%20(Protokol%C3%BC)%20G%C3%B6r%C3%BC%C5%9Fmeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Temsil Kurulu’nun Ankara’ya Gelişi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FTemsil%20Kurulu%E2%80%99nun%20Ankara%E2%80%99ya%20Geli%C5%9Fi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Bilecik Görüşmesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FBilecik%20G%C3%B6r%C3%BC%C5%9Fmesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        // Very long titles pass through unchanged; the adapter never measures or cuts text.
        sultans.add(new Theme("Son Osmanlı Mebusan Meclisi’nin Toplanması Ve Misakı Milli’nin Kabulü|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FSon%20Osmanl%C4%B1%20Mebusan%20Meclisi%E2%80%99nin%20Toplanmas%C4%B1%20Ve%20Misak%C4%B1%20Milli%E2%80%99nin%20Kabul%C3%BC.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Misak-ı Milli Kararları|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FMisak-%C4%B1%20Milli%20Kararlar%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Misak-ı Milli Kararları’nın Önemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FMisak-%C4%B1%20Milli%20Kararlar%C4%B1%E2%80%99n%C4%B1n%20%C3%96nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));
        sultans.add(new Theme("Mustafa Kemal’in İşgale ve İtilaf Devletleri’ne Tepkisi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FMustafa%20Kemal%E2%80%99in%20%C4%B0%C5%9Fgale%20ve%20%C4%B0tilaf%20Devletleri%E2%80%99ne%20Tepkisi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Hazırlık Dönemi", 1));

        // The topic switches to "Kurtuluş Savaşı Muharebeler Dönemi" from this entry. With that
        // konuadi, this entry is position 0, the six entries from here fill positions 0 to 5, and
        // "Düzenli Ordunun Kurulması" is position 6.
        sultans.add(new Theme("Birinci TBMM’nin Açılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FBirinci%20TBMM%E2%80%99nin%20A%C3%A7%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Birinci TBMM’nin Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FBirinci%20TBMM%E2%80%99nin%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Birinci TBMM’ne Karşı Ayaklanmalar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FBirinci%20TBMM%E2%80%99ne%20Kar%C5%9F%C4%B1%20Ayaklanmalar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("TBMM’nin Ayaklanmalara Karşı Aldığı Önlemler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FTBMM%E2%80%99nin%20Ayaklanmalara%20Kar%C5%9F%C4%B1%20Ald%C4%B1%C4%9F%C4%B1%20%C3%96nlemler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Sevr Barış Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FSevr%20Bar%C4%B1%C5%9F%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Sevr Barış Antlaşmasının Önemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Haz%C4%B1rl%C4%B1k%20D%C3%B6nemi%2FSevr%20Bar%C4%B1%C5%9F%20Antla%C5%9Fmas%C4%B1n%C4%B1n%20%C3%96nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));


        // Continues the Muharebeler topic after the blank lines; in the filtered list it directly
        // follows "Sevr Barış Antlaşmasının Önemi".
        sultans.add(new Theme("Düzenli Ordunun Kurulması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FD%C3%BCzenli%20Ordunun%20Kurulmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Kurtuluş Savaşı’nda Cepheler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FKurtulu%C5%9F%20Sava%C5%9F%C4%B1%E2%80%99nda%20Cepheler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Doğu Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FDo%C4%9Fu%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Güney Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FG%C3%BCney%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Batı Cephesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FBat%C4%B1%20Cephesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Birinci İnönü Muharebesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FBirinci%20%C4%B0n%C3%B6n%C3%BC%20Muharebesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Londra Konferansı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FLondra%20Konferans%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Afgan Dostluk Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FAfgan%20Dostluk%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));


        // Still the Muharebeler topic; blank lines between blocks have no effect on the filtered
        // list.
        sultans.add(new Theme("Moskova Dostluk Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FMoskova%20Dostluk%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("İkinci İnönü Muharebesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2F%C4%B0kinci%20%C4%B0n%C3%B6n%C3%BC%20Muharebesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Eskişehir Kütahya Muharebeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FEski%C5%9Fehir%20K%C3%BCtahya%20Muharebeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Başkomutanlık Yasası|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FBa%C5%9Fkomutanl%C4%B1k%20Yasas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Tekalif-i Milliye Emirleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FTekalif-i%20Milliye%20Emirleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Sakarya Meydan Muharebesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FSakarya%20Meydan%20Muharebesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Büyük Taarruz Ve Başkomutanlık Meydan Muharebesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FB%C3%BCy%C3%BCk%20Taarruz%20Ve%20Ba%C5%9Fkomutanl%C4%B1k%20Meydan%20Muharebesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Mudanya Ateşkes Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FMudanya%20Ate%C5%9Fkes%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("Saltanatın Kaldırılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FSaltanat%C4%B1n%20Kald%C4%B1r%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        sultans.add(new Theme("İtilaf Devletleri’nin Barış Teklifleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2F%C4%B0tilaf%20Devletleri%E2%80%99nin%20Bar%C4%B1%C5%9F%20Teklifleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Kurtuluş Savaşı Muharebeler Dönemi", 1));
        // Only two entries carry the "Lozan Barış Antlaşması" topic. With that konuadi the list
        // has exactly two rows: this one at position 0, whose title equals the topic, and
        // "Antlaşmanın Maddeleri" at position 1.
        sultans.add(new Theme("Lozan Barış Antlaşması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FLozan%20Bar%C4%B1%C5%9F%20Antla%C5%9Fmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Lozan Barış Antlaşması", 1));
        sultans.add(new Theme("Antlaşmanın Maddeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Kurtulu%C5%9F%20Sava%C5%9F%C4%B1%20Muharebeler%20D%C3%B6nemi%2FAntla%C5%9Fman%C4%B1n%20Maddeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Lozan Barış Antlaşması", 1));


        // The title is spelled "İnkılaplar" but the topic "İnkılâplar" with a circumflex â. Only
        // the topic spelling matters for filtering, so konuadi must contain the â for this group
        // to show.
        sultans.add(new Theme("Cumhuriyet (İnkılaplar) Dönemi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FCumhuriyet%20(%C4%B0nk%C4%B1laplar)%20D%C3%B6nemi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        // Topic "Cumhuriyet (İnkılâplar) Dönemi" as well; the parentheses inside the topic are
        // ordinary characters for equals().
        sultans.add(new Theme("İnkılap Tarihi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2F%C4%B0nk%C4%B1lap%20Tarihi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Türk İnkılabı’nın Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%C4%B0nk%C4%B1lap%20Tarihi%2FT%C3%BCrk%20%C4%B0nk%C4%B1lab%C4%B1%E2%80%99n%C4%B1n%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Cumhuriyetin İlanı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FCumhuriyetin%20%C4%B0lan%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Halifeliğin Kaldırılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FHalifeli%C4%9Fin%20Kald%C4%B1r%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Çok Partili Hayata Geçiş Denemeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2F%C3%87ok%20Partili%20Hayata%20Ge%C3%A7i%C5%9F%20Denemeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));


        // The blank lines above do not end the topic; the Cumhuriyet entries continue here in add
        // order.
        sultans.add(new Theme("Cumhuriyet Halk Partisi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FCumhuriyet%20Halk%20Partisi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Terakkiperver Cumhuriyet Partisi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FTerakkiperver%20Cumhuriyet%20Partisi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Şeyh Sait Ayaklanması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2F%C5%9Eeyh%20Sait%20Ayaklanmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Mustafa Kemal’e Suikast Girişimi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FMustafa%20Kemal%E2%80%99e%20Suikast%20Giri%C5%9Fimi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Serbest Cumhuriyet Fırkası|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FSerbest%20Cumhuriyet%20F%C4%B1rkas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Menemen Olayı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FMenemen%20Olay%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Bursa Olayı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FBursa%20Olay%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Vagon-Li Olayı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FVagon-Li%20Olay%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Razgard Olayı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FRazgard%20Olay%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Anayasalar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FAnayasalar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Teşkilatı Esasiye|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FTe%C5%9Fkilat%C4%B1%20Esasiye.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        // Titles beginning with a year are ordered by their add order, so "1924 Anayasası" comes
        // before "1961 Anayasası" only because it is added first.
        sultans.add(new Theme("1924 Anayasası|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2F1924%20Anayasas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("1961 Anayasası|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2F1961%20Anayasas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        // Commas inside a title are harmless; only bars divide the name.
        sultans.add(new Theme("1921, 1924, 1961 ve 1982 Anayasalarının Ortak Özellikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2F1921%2C%201924%2C%201961%20ve%201982%20Anayasalar%C4%B1n%C4%B1n%20Ortak%20%C3%96zellikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Türk Medeni Kanunu’nun Kabulü|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FT%C3%BCrk%20Medeni%20Kanunu%E2%80%99nun%20Kabul%C3%BC.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Eğitim Öğretim Ve Kültür Alanında Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FE%C4%9Fitim%20%C3%96%C4%9Fretim%20Ve%20K%C3%BClt%C3%BCr%20Alan%C4%B1nda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Tevhidi Tedrisat Kanunu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FTevhidi%20Tedrisat%20Kanunu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Maarif Teşkilatı Hakkında Kanun|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FMaarif%20Te%C5%9Fkilat%C4%B1%20Hakk%C4%B1nda%20Kanun.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Harf İnkılabı|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FHarf%20%C4%B0nk%C4%B1lab%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Millet Mekteplerinin Açılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FMillet%20Mekteplerinin%20A%C3%A7%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Türk Tarih Kurumu’nun Açılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FT%C3%BCrk%20Tarih%20Kurumu%E2%80%99nun%20A%C3%A7%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Türk Dil Kurumu’nun Açılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FT%C3%BCrk%20Dil%20Kurumu%E2%80%99nun%20A%C3%A7%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Kılık Kıyafette Yenilik|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FK%C4%B1l%C4%B1k%20K%C4%B1yafette%20Yenilik.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Tekke, Zaviye ve Türbelerin Kapatılması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FTekke%2C%20Zaviye%20ve%20T%C3%BCrbelerin%20Kapat%C4%B1lmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Soyadı Kanunu’nun Kabulü|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FSoyad%C4%B1%20Kanunu%E2%80%99nun%20Kabul%C3%BC.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Uluslararası Saat, Ölçü, Rakamlar ve Takvim Değişiklikleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FUluslararas%C4%B1%20Saat%2C%20%C3%96l%C3%A7%C3%BC%2C%20Rakamlar%20ve%20Takvim%20De%C4%9Fi%C5%9Fiklikleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Hafta Sonu Tatilinin Cuma Gününden Pazara Alınması|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FHafta%20Sonu%20Tatilinin%20Cuma%20G%C3%BCn%C3%BCnden%20Pazara%20Al%C4%B1nmas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Ekonomi Alanında Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FEkonomi%20Alan%C4%B1nda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("İzmir İktisat Kongresi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2F%C4%B0zmir%20%C4%B0ktisat%20Kongresi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Bayındırlık Ve Ulaştırma Alanında Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FBay%C4%B1nd%C4%B1rl%C4%B1k%20Ve%20Ula%C5%9Ft%C4%B1rma%20Alan%C4%B1nda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Sağlık Ve Tıp Alanında Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FSa%C4%9Fl%C4%B1k%20Ve%20T%C4%B1p%20Alan%C4%B1nda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Hukuk Alanında Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FHukuk%20Alan%C4%B1nda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Tarım Alanında Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FTar%C4%B1m%20Alan%C4%B1nda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        sultans.add(new Theme("Siyasi Alanda Yapılan İnkılaplar|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20(%C4%B0nk%C4%B1l%C3%A2plar)%20D%C3%B6nemi%2FSiyasi%20Alanda%20Yap%C4%B1lan%20%C4%B0nk%C4%B1laplar.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet (İnkılâplar) Dönemi", 1));
        // The "Atatürk İlkeleri" topic holds the eight entries from here; its first title equals
        // the topic, so both activity text views show it after a tap.
        sultans.add(new Theme("Atatürk İlkeleri|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FAtat%C3%BCrk%20%C4%B0lkeleri.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("Cumhuriyetçilik|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FCumhuriyet%C3%A7ilik.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("Milliyetçilik|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FMilliyet%C3%A7ilik.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("Halkçılık|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FHalk%C3%A7%C4%B1l%C4%B1k.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("Laiklik|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FLaiklik.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("Devletçilik|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FDevlet%C3%A7ilik.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("İnkılapçılık|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2F%C4%B0nk%C4%B1lap%C3%A7%C4%B1l%C4%B1k.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        sultans.add(new Theme("Bütünleyici İlkeler|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Atat%C3%BCrk%20%C4%B0lkeleri%2FB%C3%BCt%C3%BCnleyici%20%C4%B0lkeler.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Atatürk İlkeleri", 1));
        // The "Cumhuriyet Dönemi Dış Politika" topic starts here with an entry titled the same as
        // the topic.
        sultans.add(new Theme("Cumhuriyet Dönemi Dış Politika|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika%2FCumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet Dönemi Dış Politika", 1));
        sultans.add(new Theme("Irak Sınırı Ve Musul Sorununun Çözümü|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika%2FIrak%20S%C4%B1n%C4%B1r%C4%B1%20Ve%20Musul%20Sorununun%20%C3%87%C3%B6z%C3%BCm%C3%BC.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet Dönemi Dış Politika", 1));
        sultans.add(new Theme("Yabancı Okullar Sorunu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika%2FYabanc%C4%B1%20Okullar%20Sorunu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet Dönemi Dış Politika", 1));
        sultans.add(new Theme("Nüfus Mübadelesi|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika%2FN%C3%BCfus%20M%C3%BCbadelesi.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet Dönemi Dış Politika", 1));
        sultans.add(new Theme("Fransa İle Borçlar Sorunu|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika%2FFransa%20%C4%B0le%20Bor%C3%A7lar%20Sorunu.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet Dönemi Dış Politika", 1));
        sultans.add(new Theme("1923 1930 Yılları Arası Türkiye’nin Dış Politikası|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Cumhuriyet%20D%C3%B6nemi%20D%C4%B1%C5%9F%20Politika%2F1923%201930%20Y%C4%B1llar%C4%B1%20Aras%C4%B1%20T%C3%BCrkiye%E2%80%99nin%20D%C4%B1%C5%9F%20Politikas%C4%B1.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Cumhuriyet Dönemi Dış Politika", 1));
        // The "Notlar" topic holds the 35 entries "Notlar 1" to "Notlar 35". The filter keeps add
        // order rather than sorting text, so "Notlar 2" is position 1 and "Notlar 10" is position
        // 9; a string sort would have put "Notlar 10" right after "Notlar 1".
        sultans.add(new Theme("Notlar 1|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%201.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 2|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%202.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 3|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%203.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 4|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%204.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 5|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%205.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 6|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%206.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 7|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%207.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 8|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%208.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 9|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%209.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        // Tapping this row with konuadi "Notlar" sets pozisyon and nextItem to 9 and myAudioId to
        // "Notlar 10".
        sultans.add(new Theme("Notlar 10|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2010.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 11|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2011.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 12|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2012.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 13|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2013.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 14|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2014.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 15|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2015.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 16|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2016.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 17|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2017.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 18|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2018.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 19|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2019.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 20|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2020.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 21|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2021.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 22|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2022.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 23|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2023.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 24|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2024.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 25|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2025.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 26|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2026.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 27|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2027.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 28|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2028.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 29|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2029.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 30|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2030.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 31|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2031.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 32|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2032.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 33|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2033.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        sultans.add(new Theme("Notlar 34|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2034.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));
        // Last catalogue entry. With konuadi "Notlar" it is position 34, the highest index
        // getItemCount allows for that topic.
        sultans.add(new Theme("Notlar 35|https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Notlar%2Fnotlar%2035.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN|Notlar", 1));

        // Keep only the entries of the selected topic (or the first topic when none is selected)
        if (AudioGridAdapter.konuadi != null){
            // filteredSubjects is static and still holds the rows of any earlier adapter; without
            // this clear, the new matches would be appended after them and old topics would mix
            // into the list.
            filteredSubjects.clear();
            // Scans in ascending index order, so matches land in catalogue order, which becomes
            // the row order on screen.
            for (int i = 0; i < sultans.size(); i++) {
                // split takes a regular expression, so the bar is escaped: a bare "|" would be an
                // empty alternation and split the name between every character. Example: "Notlar
                // 1|<url>|Notlar" gives [2] = "Notlar", which matches konuadi "Notlar". The
                // comparison is exact and case-sensitive, and a konuadi that names no topic leaves
                // filteredSubjects empty.
                if (sultans.get(i).getName().split("\\|")[2].equals(AudioGridAdapter.konuadi)) {
                    // Adds the same Theme object, not a copy, so sultans and filteredSubjects end
                    // up sharing entries.
                    filteredSubjects.add(sultans.get(i));
                }
            }
            // sultans is cleared only after the scan because the loop reads from it; clearing
            // first would leave nothing to filter.
            sultans.clear();
            // Copying back makes sultans the same length as filteredSubjects, which getItemCount
            // and onBindViewHolder rely on. If nothing matched, both are empty and the list shows
            // no rows.
            sultans.addAll(filteredSubjects);
        }
        else{
            // Same steps as the branch above, with a fixed topic instead of konuadi, so the two
            // branches must be changed together to keep behaving alike.
            filteredSubjects.clear();
            for (int i = 0; i < sultans.size(); i++) {
                // The literal must equal the third segment of the first topic's entries character
                // for character, including the dotted capital İ; if it ever differs, the default
                // list is empty.
                if (sultans.get(i).getName().split("\\|")[2].equals("İslamiyet Öncesi Türk Tarihi")) {
                    filteredSubjects.add(sultans.get(i));
                }
            }
            sultans.clear();
            sultans.addAll(filteredSubjects);
        }
    }

    /**
     * Every row inflates audio_listitem, regardless of viewType, even though getItemViewType gives
     * each position its own type. attachToRoot is false because RecyclerView adds the view to
     * itself; passing parent still lets the root layout parameters from the XML apply.
     */
    @Override
    public AudioDataAdapter.DessertVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_listitem, parent, false);

        return new AudioDataAdapter.DessertVh(view);
    }

    /**
     * Binds the row from filteredSubjects and attaches a fresh click handler. The handler does the
     * parsing on each tap rather than storing the URL and topic in the holder.
     */
    @Override
    public void onBindViewHolder(AudioDataAdapter.DessertVh holder, final int position) {

        // Indexes filteredSubjects with a position bounded by getItemCount, which counts sultans;
        // this works because the constructor leaves the two lists the same length.
        holder.bind(filteredSubjects.get(position));
        // setOnClickListener replaces any listener from an earlier bind of this holder, so each
        // tap runs one handler. The anonymous class captures the bind-time position, which is why
        // the parameter is final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ids are assigned before buttonPressed() so the listener reads the tapped
                // entry's values, not those of the previous tap. Each expression splits the name
                // again; nothing is cached between the calls.
                myAudioId = filteredSubjects.get(position).getName().split("\\|")[0];
                audioDownloadId = filteredSubjects.get(position).getName().split("\\|")[1];
                // Runs before the activity's text views, pozisyon and nextItem are updated, so
                // code in buttonPressed() sees those as they were before this tap.
                itemListener.buttonPressed();

                // tvName and tvCurrentTitle are static fields of MusicPlayerActivity and must
                // already refer to views; if either is null when a row is tapped, setText throws
                // NullPointerException after the listener has run.
                MusicPlayerActivity.tvName.setText(filteredSubjects.get(position).getName().split("\\|")[0]);
                // Shows the topic segment, for example "Notlar" for any row of that topic, so this
                // text is the same for every row in one adapter.
                MusicPlayerActivity.tvCurrentTitle.setText(filteredSubjects.get(position).getName().split("\\|")[2]);
                // Records the index within filteredSubjects, for example 9 for "Notlar 10" when
                // konuadi is "Notlar".
                pozisyon = position;
                // Stores the same index into the activity's static nextItem, so both fields agree
                // after every tap.
                MusicPlayerActivity.nextItem = position;
                // The lists are not changed here; the call makes every visible row bind again,
                // which also rebuilds each row's click handler with its current position.
                notifyDataSetChanged();


            }
        });

    }

    /**
     * Returns the position itself: id 0 for row 0, id 1 for row 1, and so on. An id therefore
     * names a place in the current list, not an entry, so after an adapter for another topic is
     * built, the same id refers to a different lesson.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the position as the view type. RecyclerView reuses holders only within one type, so a
     * holder created for position 5 is reused only for position 5, and each newly visible position
     * makes onCreateViewHolder inflate a new row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Counts sultans, not filteredSubjects, relying on the constructor's copy to keep their sizes
     * equal.
     */
    @Override
    public int getItemCount() {

        // The null check matters only because sultans is public, static and not final; a null list
        // reports 0 rows instead of throwing.
        return sultans == null ? 0 : sultans.size();
    }

    /**
     * Looks up the row's child views once per holder so bind needs no findViewById. Being a static
     * nested class, it keeps no reference to the adapter and can be created from the view alone.
     */
    public static class DessertVh extends RecyclerView.ViewHolder {

        private View subItem;
        /**
         * Receives the title segment [0] in bind; it is the only view this class writes to.
         */
        private TextView title;
        private TextView genre;
        private TextView year;
        private ImageView imageDown;


        /**
         * Finds the children in the view inflated from audio_listitem. findViewById returns null
         * for an id the layout lacks; bind dereferences title, so item_title must be present or
         * binding throws NullPointerException.
         */
        public DessertVh(View v) {
            super(v);
            subItem = v.findViewById(R.id.sub_item);
            title = v.findViewById(R.id.item_title);
            year = v.findViewById(R.id.sub_item_year);
            imageDown = v.findViewById(R.id.imageDown);




        }

        /**
         * Splits the name and shows only segment [0]. The text is shown untrimmed, so a title
         * stored with a trailing space, such as "Birinci Meşrutiyet ", is displayed with that
         * space.
         */
        private void bind(Theme subject) {

            title.setText(subject.getName().split("\\|")[0]);

        }
    }
}
