/*
 * Lets the user decorate a photo and then save or share the result. The photo arrives as a file
 * path in the launching Intent. It is scaled down and placed as a movable sticker inside a
 * StickerView. A horizontal list shows either frame images or decorative stickers, and isFlags
 * decides which one is shown. A card click either replaces the frame behind the stickers or adds
 * another sticker. Typed text becomes a text sticker in a colour picked from a dialog. Saving and
 * sharing both render the layout to a bitmap and write it as a JPEG with saveBitmap. That call
 * sets saveFilePath and finalImagePath, from which the content uri used by the view and share
 * intents is built, so the write must come first.
 */
package com.ixnovel.facepaint;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.skydoves.colorpickerpreference.ColorEnvelope;
import com.skydoves.colorpickerpreference.ColorListener;
import com.skydoves.colorpickerpreference.ColorPickerDialog;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.DSAKeyPairGenerator;
import java.security.interfaces.DSAParams;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveActivityBakra extends AppCompatActivity {
    ImageView imageView;
    AdView mAdView;
    /**
     * Points at the file name chosen by the latest saveBitmap call, set before the write is
     * attempted, and is the file handed to FileProvider for the content uri.
     */
    File saveFilePath;
    /**
     * Absolute path of the last JPEG written successfully; it is set only after compress completes
     * and is passed to ShareActivity as the "path" extra.
     */
    String finalImagePath;
    ImageView btnShare;

    AlertDialog alertDialog;
    /**
     * One Item per entry of drawableFrames, filled in onCreate and shown in the list while isFlags
     * is true.
     */
    ArrayList<Item> arrFlags = new ArrayList<>();
    @BindView(R.id.imgFlags)
    ImageView mImgFlags;
    /**
     * A single adapter serves both lists; txtShowFlags and txtShowStickers swap its contents
     * rather than creating a new adapter.
     */
    RecycleAdapter recycleAdapter;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.sticker_view)
    com.xiaopo.flying.sticker.StickerView stickerView;
    /**
     * Resource ids for the decorative stickers; each becomes one Item in arrStickers, in this
     * order.
     */
    int[] drawableStickers = {
            R.drawable.sticker_eid_1,
            R.drawable.sticker_eid_3,
            R.drawable.sticker_eid_4,
            R.drawable.sticker_eid_5,
            R.drawable.sticker_eid_6,
            R.drawable.sticker_eid_7,
            R.drawable.sticker_eid_8,
            R.drawable.sticker_eid_9,
            R.drawable.sticker_eid_10,
            R.drawable.sticker_eid_11};
    ArrayList<Item> arrStickers = new ArrayList<>();
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.blank)
    LinearLayout mBlank;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.txtShowFlags)
    TextView mTxtShowFlags;
    @BindView(R.id.txtShowStickers)
    TextView mTxtShowStickers;
    @BindView(R.id.containerTools)
    LinearLayout mContainerTools;
    @BindView(R.id.btnHideShow)
    ImageView mBtnHideShow;
    @BindView(R.id.txtAddText)
    TextView mTxtAddText;
    @BindView(R.id.containerText)
    LinearLayout mContainerText;
    @BindView(R.id.edtText)
    EditText mEdtText;
    @BindView(R.id.txtSaveImage)
    TextView mTxtSaveImage;
    @BindView(R.id.txtShareImage)
    TextView mTxtShareImage;
    /**
     * Holds the most recent quarter-size copy of the input photo made by compressImage.
     */
    Bitmap cmpBitmap;
    /**
     * Refers to the sticker added most recently by displayView or addDrawableSticker, not to the
     * one the user selected.
     */
    DrawableSticker stickerDrawable;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.adView)
    AdView adView;
    public TextSticker sticker;
    /**
     * Last sticker the user clicked, set by the sticker-view listener; it stays null until the
     * first click, which is why the seek bar checks it.
     */
    Sticker currentSticker;
    /**
     * Content uri of the saved JPEG, set after a successful write and read by savePic and
     * shareIntentSpecificApps.
     */
    Uri uri;
    /**
     * Frame backgrounds offered in the list; the first entry is applied to mImgFlags when the
     * screen opens.
     */
    int[] drawableFrames = {
            R.drawable.bk_slf2,
            R.drawable.bk_selfie1,
            R.drawable.bk_slf3,
            R.drawable.bk_slf4,
            R.drawable.bk_slf5,
            R.drawable.bk_slf6,
            R.drawable.bk_slf7,
            R.drawable.bk_slf8,
            R.drawable.bk_slf9,
            R.drawable.bk_slf10

    };
    /**
     * isFlags selects what a card click does (true sets the frame, false adds a sticker); the
     * other two flags mirror the visibility of the tools and text containers.
     */
    boolean isShownTools = false, isFlags, isTextContainer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_bakra);
        // Binding must come before any @BindView field is touched below, otherwise seekbar,
        // stickerView and the rest are still null.
        ButterKnife.bind(this);
// Initialize the Mobile Ads SDK.
        MobileAds.initialize(SaveActivityBakra.this, "ca-app-pub-0000000000000000~0000000000");
        // mAdView and the bound field adView refer to the same R.id.adView view.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A range of 0 to 255 matches the integer alpha the sticker accepts, so progress maps
        // straight to opacity: 255 is opaque and 128 is roughly half transparent. Starting at 255
        // matches a freshly added sticker.
        seekbar.setMax(255);
        seekbar.setProgress(255);
        seekbar.setThumb(getResources().getDrawable(R.drawable.ic_flag_24dp));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Until a sticker has been clicked there is no target, so dragging the bar changes
                // nothing.
                if (currentSticker != null) {
                    currentSticker.setAlpha(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        stickerView.setOnStickerOperationListener(new com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Remembers the clicked sticker so later seek bar moves change its alpha.
                currentSticker = sticker;
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

                // Forces a redraw after a drag so the sticker is painted at its final position.
                stickerView.invalidate();
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }
        });
        // Redraws the sticker view for each touch event that reaches the layout; returning true
        // marks the event as consumed.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                stickerView.invalidate();

                return true;
            }
        });
        // Passing false gives a horizontal strip of cards.
        bindLinearLayoutManagers(recycleView, false);
        // Clearing first keeps exactly one Item per resource id in each list.
        arrFlags.clear();
        arrStickers.clear();
        for (int i = 0; i < drawableFrames.length; i++) {
            arrFlags.add(new Item(drawableFrames[i]));
        }
        for (int i = 0; i < drawableStickers.length; i++) {
            arrStickers.add(new Item(drawableStickers[i]));
        }
        // The adapter starts empty and is filled with frames, which matches isFlags being set to
        // true just after.
        recycleAdapter = new RecycleAdapter(this, new ArrayList<Item>());
        recycleAdapter.add(arrFlags);
        recycleView.setAdapter(recycleAdapter);
        isFlags = true;
        // Shows the first frame before any card is clicked.
        mImgFlags.setBackgroundDrawable(getResources().getDrawable(drawableFrames[0]));
// note that all icons are handled by default
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_sticker_delete),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon controlIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_sticker_control), BitmapStickerIcon.LEFT_BOTTOM);

        // Installs the sticker library's default set of corner control icons on the view.
        stickerView.configDefaultIcons();

        // Unlocked so stickers respond to drags; constrained keeps them from being moved outside
        // the view's bounds.
        stickerView.setLocked(false);

        stickerView.setConstrained(true);
        // Adds the scaled photo as the first sticker; this needs the "path" extra to be present,
        // because compressImage reads it.
        displayView();
        // In frame mode a click swaps the background drawable, so only one frame shows at a time.
        // In sticker mode each click adds a new DrawableSticker, so clicking the same card twice
        // gives two stickers.
        recycleAdapter.setOnCardClickListner(new OnCardClickListner() {
            @Override
            public void OnCardClicked(View v, int pos) {
                Item item = recycleAdapter.getItem(pos);
                if (isFlags) {
                    mImgFlags.setBackgroundDrawable(getResources().getDrawable(item.getStickerDrawable()));
                } else {
                    addDrawableSticker(item.getStickerDrawable());

                }
            }
        });

    }

    /**
     * Overload taking a DSAKeyPairGenerator. The framework calls only onCreate(Bundle), so this
     * body runs only when code calls it directly. It repeats the setup above except that the seek
     * bar also targets mImgFlags in frame mode and no initial frame background is set.
     */
    protected void onCreate(Bundle savedInstanceState, DSAKeyPairGenerator dsaKeyPairGenerator) throws NoSuchAlgorithmException {
        super.onCreate(savedInstanceState);
        dsaKeyPairGenerator.initialize((DSAParams) SaveActivityBakra.this,
                SecureRandom.getInstance("ca-app-pub-0000000000000000~1111111111"));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        seekbar.setMax(255);
        seekbar.setProgress(255);
        seekbar.setThumb(getResources().getDrawable(R.drawable.ic_flag_24dp));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // In frame mode the progress goes to mImgFlags; otherwise it goes to
                // currentSticker, with no null check here.
                if (isFlags) {
                    mImgFlags.setAlpha((float) i);
                } else {
                    currentSticker.setAlpha(i);

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        stickerView.setOnStickerOperationListener(new com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                currentSticker = sticker;
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }
        });
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                stickerView.invalidate();

                return true;
            }
        });
        bindLinearLayoutManagers(recycleView, false);
        arrFlags.clear();
        arrStickers.clear();
        for (int i = 0; i < drawableFrames.length; i++) {
            arrFlags.add(new Item(drawableFrames[i]));
        }
        for (int i = 0; i < drawableStickers.length; i++) {
            arrStickers.add(new Item(drawableStickers[i]));
        }
        recycleAdapter = new RecycleAdapter(this, new ArrayList<Item>());
        recycleAdapter.add(arrFlags);
        recycleView.setAdapter(recycleAdapter);
        isFlags = true;

// note that all icons are handled by default
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_sticker_delete),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon controlIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_sticker_control), BitmapStickerIcon.LEFT_BOTTOM);

        stickerView.configDefaultIcons();

        stickerView.setLocked(false);

        stickerView.setConstrained(true);
        // As in the main onCreate, the photo sticker is added before the card listener is
        // attached.
        displayView();
        recycleAdapter.setOnCardClickListner(new OnCardClickListner() {
            @Override
            public void OnCardClicked(View v, int pos) {
                Item item = recycleAdapter.getItem(pos);
                if (isFlags) {

                    mImgFlags.setBackgroundDrawable(getResources().getDrawable(item.getStickerDrawable()));
                } else {
                    addDrawableSticker(item.getStickerDrawable());

                }
            }
        });

    }


    /**
     * Hides the text-entry row, then wraps the scaled photo in a DrawableSticker so the user can
     * move, zoom and flip it like any other sticker.
     */
    public void displayView() {
        mContainerText.setVisibility(View.GONE);
        Bitmap resultBitmap = compressImage();
        BitmapDrawable ob = new BitmapDrawable(getResources(), resultBitmap);
        stickerDrawable = new DrawableSticker(ob);
        stickerView.addSticker(stickerDrawable);
    }

    /**
     * Turns a resource id from the sticker list into a new sticker; every call adds one more, and
     * earlier ones stay on the view.
     */
    private void addDrawableSticker(int drawable) {
        Drawable drawable1 = ContextCompat.getDrawable(this, drawable);
        stickerDrawable = new DrawableSticker(drawable1);
        stickerView.addSticker(stickerDrawable);

    }

    /**
     * Decodes the file named by the "path" extra and scales each side by 0.25, so 4000x3000
     * becomes 1000x750, a sixteenth of the pixels. The int cast truncates, so a width of 1001
     * gives 250. A missing or undecodable path makes decodeFile return null before getWidth is
     * called.
     */
    public Bitmap compressImage() {
        Bitmap cameraImage = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        cmpBitmap = Bitmap.createScaledBitmap(cameraImage, (int) (cameraImage.getWidth() * 0.25f), (int) (cameraImage.getHeight() * 0.25f), true);
        return cmpBitmap;
    }

    /**
     * Writes the image through galleryAddPic, then asks for an app that can view uri. The activity
     * finishes whether or not a viewer is found.
     */
    public void savePic() {
        galleryAddPic();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no installed app handles the intent; that case shows a
        // toast instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(SaveActivityBakra.this, "No Receiver", Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * Returns the drawing cache of the whole layout, so the bitmap holds the frame background and
     * every sticker exactly as currently drawn. The bitmap belongs to the view's cache rather than
     * being a separate copy.
     */
    public Bitmap saveView() {
        View v = findViewById(R.id.layout);
        v.setDrawingCacheEnabled(true);
        return v.getDrawingCache();

    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into the public Pictures directory, named from a
     * timestamp precise to the second. Two saves within the same second get the same name, and the
     * second write replaces the first. On any exception it shows a toast and returns false. In
     * that case saveFilePath already names the failed file while finalImagePath keeps its older
     * value.
     */
    private boolean saveBitmap(Bitmap croppedBitmap)

    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // Create a media file name
        saveFilePath = new File(mediaStorageDir, "EDITED_IMG_" + timeStamp + ".jpg");
        // try-with-resources closes the stream even when compress or flush throws.
        try (OutputStream fos = new FileOutputStream(saveFilePath)) {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return false;
        }
        // Set only after a successful write, so callers that check the return value never read a
        // stale path.
        finalImagePath = saveFilePath.getAbsolutePath();
        return true;
    }

    /**
     * Saves the current view, registers the file with the media scanner, sets uri, then offers to
     * open ShareActivity. If saveBitmap fails it returns before any of these, so uri keeps
     * whatever value it had.
     */
    private void galleryAddPic() {
        if (!saveBitmap(saveView())) return;
        File f = new File(finalImagePath);
        // The media-scanner broadcast is what makes the new file show up in gallery apps. It takes
        // the file's path; other apps get the file through the provider.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // getUriForFile throws IllegalArgumentException when the authority has no matching
        // provider or the file lies outside its configured paths.
        uri = FileProvider.getUriForFile(this, "com.app.ProfileDp.provider", saveFilePath);

        intent.setData(Uri.fromFile(f));
        sendBroadcast(intent);
        // Yes starts ShareActivity with finalImagePath; No only closes the dialog. The toast below
        // appears at once, whatever the user later chooses.
        AlertDialog.Builder builder = new AlertDialog.Builder(SaveActivityBakra.this);
        builder.setMessage("Do you want to share with your friends?");
        builder.setCancelable(true);


        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(SaveActivityBakra.this, ShareActivity.class);
                        intent.putExtra("path", finalImagePath);
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

        Toast.makeText(SaveActivityBakra.this, "Image Saved to Pictures", Toast.LENGTH_SHORT).show();
    }


    /**
     * Lists every activity that accepts a text/plain ACTION_SEND. It keeps only those whose
     * package name contains either of two substrings and builds one explicit intent per match,
     * carrying subject, text and the image at uri. These are offered in a single chooser.
     */
    public void shareIntentSpecificApps(String subject, String body, String eidMeraki) {


        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        for (ResolveInfo resInfo : getPackageManager().queryIntentActivities(shareIntent, 0)) {
            String packageName = resInfo.activityInfo.packageName;
            String name = resInfo.activityInfo.name;
            Log.d("System Out", "Package Name : " + packageName);
            Log.d("System Out", "Name : " + name);
            // A substring match, so every package that starts with either prefix qualifies, and
            // apps with several share activities contribute one intent each.
            if (packageName.contains("com.facebook") || packageName.contains("com.whatsapp")) {       // provide package name of specific apps
                Intent intent = new Intent();
                // An explicit component makes each intent open that exact activity instead of
                // triggering another resolution.
                intent.setComponent(new ComponentName(packageName, name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The subject is repeated as the first line of the text, followed by the body
                // after a newline.
                intent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + body);

                BitmapFactory.decodeFile(eidMeraki);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // setType replaces the earlier text/plain, so the receiver sees an image share
                // carrying text extras.
                intent.setType("image/*");
                // Without this flag the receiving app could not open the content uri from the
                // provider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                targetedShareIntents.add(intent);
            }
        }


        // No matching app, or no share activities at all, leaves the list empty and only a toast
        // is shown.
        if (targetedShareIntents.isEmpty()) {
            Toast.makeText(this, "No apps to share !", Toast.LENGTH_SHORT).show();
        } else {


            // The first target becomes the chooser's main intent and the rest go in as initial
            // intents. With three matches, one is removed here and two are passed as extras.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share Articles");

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        }


    }

    /**
     * Builds a text sticker in the bundled script font. resizeText fits the text to the sticker,
     * with 40 as the size ceiling, and the result is added as a new movable sticker.
     */
    public void addTextSticker(String s, int color) {
        sticker = new TextSticker(SaveActivityBakra.this);
        sticker.setText(s);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/scrib.TTF");
        sticker.setTypeface(custom_font);
        sticker.setMaxTextSize(40);
        sticker.setTextColor(color);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();
        stickerView.addSticker(sticker);
    }

    /**
     * Gives the list a linear layout in the chosen orientation. setHasFixedSize tells RecyclerView
     * that adapter changes do not alter the list's own size, so it can skip re-measuring.
     */
    protected void bindLinearLayoutManagers(RecyclerView recyclerView, boolean verticalFlag) {
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, verticalFlag ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * The text-entry row is hidden at the start of every handled click, so it closes whenever
     * another tool is used.
     */
    @OnClick({R.id.btnHideShow, R.id.btnSave,
            R.id.txtAddText, R.id.txtSaveImage,
            R.id.txtShareImage,
            R.id.txtShowFlags, R.id.txtShowStickers})
    public void onViewClicked(View view) {
        mContainerText.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.btnHideShow:
                // Toggles the tools panel and swaps the arrow icon to show which way the next tap
                // moves it. setBackground exists only from API 16, hence the version check.
                if (isShownTools) {
                    isShownTools = false;
                    mContainerTools.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mBtnHideShow.setBackground(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp));
                    }
                } else {
                    isShownTools = true;
                    mContainerTools.setVisibility(View.VISIBLE);
                    mBtnHideShow.setBackground(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp));
                }
                break;
            case R.id.btnSave:
                // An empty text field means there is nothing to add, so the colour picker is not
                // opened.
                if (mEdtText.getText().toString().isEmpty()) {
                    return;
                }
                final ColorPickerDialog.Builder colorPickerDialog = new ColorPickerDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                colorPickerDialog.setTitle("ColorPicker Dialog");
                colorPickerDialog.setPreferenceName("MyColorPickerDialog");
                // On confirm the chosen colour and the current text make a new text sticker, and
                // the field is cleared for the next entry.
                colorPickerDialog.setPositiveButton("Confirm",
                        new ColorListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope colorEnvelope) {
                                addTextSticker(mEdtText.getText().toString(), colorEnvelope.getColor());
                                mEdtText.setText("");
                            }
                        });
                colorPickerDialog.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                alertDialog = colorPickerDialog.create();
                alertDialog.show();
                break;
            case R.id.txtAddText:
                // isTextContainer decides the new visibility; because the row was just hidden
                // above, the show branch is the only one that changes what the user sees.
                if (isTextContainer) {
                    isTextContainer = false;
                    mContainerText.setVisibility(View.GONE);
                } else {
                    isTextContainer = true;
                    mContainerText.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.txtSaveImage:
                // The redraw before saving asks for the latest sticker positions to be painted
                // into the captured view.
                stickerView.invalidate();
                galleryAddPic();
                break;
            case R.id.txtShareImage:
                stickerView.invalidate();
                // The image must be written first, because the content uri is built from
                // saveFilePath. A failed write skips sharing entirely.
                if (!saveBitmap(saveView())) break;
                // share the image that was just written
                uri = FileProvider.getUriForFile(this, "com.app.ProfileDp.provider", saveFilePath);
                // The first argument becomes the subject and the first text line, and the second
                // becomes the body; the third is passed empty.
                shareIntentSpecificApps("https://play.google.com/store/apps/details?id=com.app.ProfileDp", "Profile dp ", "");
                break;
            case R.id.txtShowFlags:
                // Setting isFlags first makes the next card click change the frame; the adapter is
                // cleared, refilled and notified so the list redraws with frames.
                isFlags = true;
                recycleAdapter.clear();
                recycleAdapter.add(arrFlags);
                recycleAdapter.notifyDataSetChanged();
                break;
            case R.id.txtShowStickers:
                // Sticker mode: later card clicks add stickers instead of changing the frame.
                isFlags = false;
                recycleAdapter.clear();
                recycleAdapter.add(arrStickers);
                recycleAdapter.notifyDataSetChanged();
                break;
        }

    }


}
