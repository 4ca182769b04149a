/*
 * Loads the photo named by the "path" intent extra, shrinks it and places it as the first sticker
 * on a StickerView, so the user can lay flag overlays, drawable stickers and coloured text on top.
 * A horizontal RecyclerView lists either flags or stickers. The isFlags field decides whether a
 * tapped card sets the flag image or adds a sticker, and whether the seekbar changes the flag's
 * opacity or the alpha of the last clicked sticker. Saving captures the layout view's drawing
 * cache and writes it as a JPEG in the public Pictures folder. A FileProvider uri built from that
 * file is what the view and share intents carry.
 */
package com.ixnovel.facepaint;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.xiaopo.flying.sticker.StickerView;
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

public class SaveActivity extends AppCompatActivity {

    /**
     * Flag resource ids, wrapped into Item objects for arrFlags in onCreate; their order here is
     * the order the 14 cards appear in the list.
     */
    int[] drawableFlags = {R.drawable.flag1, R.drawable.flag2, R.drawable.flag3, R.drawable.flag4, R.drawable.flag5, R.drawable.flag6, R.drawable.flag7, R.drawable.flag8, R.drawable.flag9, R.drawable.flag10, R.drawable.flag11, R.drawable.flag12, R.drawable.flag13, R.drawable.flag14};
    /**
     * Sticker resource ids, wrapped into arrStickers in onCreate; the 22 entries appear as cards
     * in this order.
     */
    int[] drawableStickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21, R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker26};
    @BindView(R.id.txtShowFlags)
    TextView mTxtShowFlags;
    @BindView(R.id.txtShowStickers)
    TextView mTxtShowStickers;
    @BindView(R.id.txtAddText)
    TextView mTxtAddText;
    @BindView(R.id.txtSaveImage)
    TextView mTxtSaveImage;
    @BindView(R.id.txtShareImage)
    TextView mTxtShareImage;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.edtText)
    EditText mEdtText;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.containerText)
    LinearLayout mContainerText;
    /**
     * Holds the quarter-size copy made by compressImage; each call replaces it.
     */
    Bitmap cmpBitmap;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.imgFlags)
    ImageView mImgFlags;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    ImageView imageView;
    AlertDialog alertDialog;
    /**
     * Set by saveBitmap before the stream is opened; the share branch and galleryAddPic pass it to
     * FileProvider to build the content uri.
     */
    File saveFilePath;
    String finalImagePath;
    /**
     * Content uri of the last saved file, set by galleryAddPic or the share branch; savePic and
     * shareIntentSpecificApps read it, so it must be assigned before they build their intents.
     */
    Uri uri;
    RecycleAdapter recycleAdapter;
    DrawableSticker stickerDrawable;
    /**
     * Assigned only in onStickerClicked; while it is null and flags are not shown, moving the
     * seekbar changes nothing.
     */
    Sticker currentSticker;
    /**
     * isFlags starts true in onCreate and is switched by the flag and sticker tabs;
     * isTextContainer follows the text panel toggle in onViewClicked.
     */
    boolean isFlags, isTextContainer;
    ImageView btnShare;
    /**
     * Looked up with findViewById in onCreate from the same view id that ButterKnife binds to
     * adView.
     */
    AdView mAdView;
    /**
     * Latest text sticker made by addTextSticker; each call replaces the reference, but earlier
     * stickers stay in the view.
     */
    public TextSticker sticker;
    ArrayList<Item> arrFlags = new ArrayList<>();
    ArrayList<Item> arrStickers = new ArrayList<>();
    @BindView(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before any bound field below is used, or
        // those fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ButterKnife.bind(this);
        // Starts the mobile ads SDK before the banner request that follows.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Initialize Ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // A 0–255 range matches sticker alpha directly and starts fully opaque; for example,
        // progress 128 gives the flag view alpha 128/255 ≈ 0.50 and a sticker alpha of 128.
        seekbar.setMax(255);
        seekbar.setProgress(255);
        seekbar.setThumb(getResources().getDrawable(R.drawable.ic_flag_24dp));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                // The current tab picks the target, and the seekbar is not reset on a tab change,
                // so its next move applies the old position to the new target.
                if (isFlags) {
                    // View alpha ranges from 0 to 1, the seekbar from 0 to 255
                    mImgFlags.setAlpha(i / 255f);
                } else if (currentSticker != null) {
                    // Sticker alpha takes the raw 0–255 progress value, with no scaling.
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

        // Of all these callbacks, only the click callback does anything; it records which sticker
        // the seekbar adjusts.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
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

        // Touches on the outer layout only trigger a redraw of the sticker view.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerView.invalidate();
                // Returning true claims the whole gesture, so the layout keeps getting the later
                // events of that touch.
                return true;
            }
        });
        // false selects a horizontal list.
        bindLinearLayoutManagers(recycleView, false);
        // Clearing first keeps each resource listed once if this setup runs again on the same
        // instance.
        arrFlags.clear();
        arrStickers.clear();

        for (int i = 0; i < drawableFlags.length; i++) {
            arrFlags.add(new Item(drawableFlags[i]));
        }
        for (int i = 0; i < drawableStickers.length; i++) {
            arrStickers.add(new Item(drawableStickers[i]));
        }
        // The adapter starts empty and then takes arrFlags, so flags show first, which matches
        // isFlags being set to true just below.
        recycleAdapter = new RecycleAdapter(SaveActivity.this, new ArrayList<Item>());


        recycleAdapter.add(arrFlags);
        recycleView.setAdapter(recycleAdapter);
        isFlags = true;


        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_delete), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon controlIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_control), BitmapStickerIcon.LEFT_BOTTOM);

        // Installs the library's standard corner icons on each sticker.
        stickerView.configDefaultIcons();
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Adds the photo before any overlay, so it is the first sticker in the view.
        displayView();

        // The tapped position indexes whichever list the adapter currently holds; onViewClicked
        // switches that list and isFlags together, so the item type and the mode agree.
        recycleAdapter.setOnCardClickListner(new OnCardClickListner() {
            @Override
            public void OnCardClicked(View v, int position) {
                Item item = recycleAdapter.getItem(position);
                if (isFlags) {
                    // Only one flag shows at a time: each tap replaces the background of
                    // mImgFlags, and the seekbar alpha applies to that whole view.
                    mImgFlags.setBackgroundDrawable(getResources().getDrawable(item.getStickerDrawable()));
                } else {
                    addDrawableSticker(item.getStickerDrawable());
                }
            }
        });

    }

    protected void onCreate(Bundle savedInstanceState, DSAKeyPairGenerator dsaKeyPairGenerator) throws NoSuchAlgorithmException {
        super.onCreate(savedInstanceState);
        dsaKeyPairGenerator.initialize((DSAParams) this, SecureRandom.getInstance("ca-app-pub-0000000000000000~1111111111"));


        // Initialize Ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        seekbar.setMax(255);
        seekbar.setProgress(255);
        seekbar.setThumb(getResources().getDrawable(R.drawable.ic_flag_24dp));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                if (isFlags) {
                    // View alpha ranges from 0 to 1, the seekbar from 0 to 255
                    mImgFlags.setAlpha(i / 255f);
                } else if (currentSticker != null) {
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

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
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

        for (int i = 0; i < drawableFlags.length; i++) {
            arrFlags.add(new Item(drawableFlags[i]));
        }
        for (int i = 0; i < drawableStickers.length; i++) {
            arrStickers.add(new Item(drawableStickers[i]));
        }
        recycleAdapter = new RecycleAdapter(SaveActivity.this, new ArrayList<Item>());


        recycleAdapter.add(arrFlags);
        recycleView.setAdapter(recycleAdapter);
        isFlags = true;


        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_delete), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon controlIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_control), BitmapStickerIcon.LEFT_BOTTOM);

        stickerView.configDefaultIcons();
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        displayView();

        recycleAdapter.setOnCardClickListner(new OnCardClickListner() {
            @Override
            public void OnCardClicked(View v, int position) {
                Item item = recycleAdapter.getItem(position);
                if (isFlags) {
                    mImgFlags.setBackgroundDrawable(getResources().getDrawable(item.getStickerDrawable()));
                } else {
                    addDrawableSticker(item.getStickerDrawable());
                }
            }
        });

    }

    public void displayView() {
        // Hides the text panel, then decodes and scales the photo through compressImage, and wraps
        // it as a movable sticker; passing resources lets BitmapDrawable apply screen density.
        mContainerText.setVisibility(View.GONE);
        Bitmap bitmap = compressImage();
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        stickerDrawable = new DrawableSticker(drawable);
        stickerView.addSticker(stickerDrawable);

    }

    private void addDrawableSticker(int drawableSticker) {
        // Each tap adds a new sticker, so tapping the same card twice gives two independent
        // copies.
        Drawable drawable = ContextCompat.getDrawable(this, drawableSticker);
        stickerDrawable = new DrawableSticker(drawable);
        stickerView.addSticker(stickerDrawable);

    }

    public Bitmap compressImage() {

        // Precondition: the "path" extra must name a decodable image file, because the next line
        // reads the bitmap's width and height.
        Bitmap bm = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // Each side is scaled to a quarter and truncated by the int cast, for example 4000×3000
        // becomes 1000×750; true asks for filtered scaling.
        cmpBitmap = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() * .25), (int) (bm.getHeight() * .25), true);
        return cmpBitmap;
    }

    public void savePic(){
        // galleryAddPic writes the file and sets uri; the view intent below uses that uri.
        galleryAddPic();
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        intent2.setDataAndType(uri, "image/*");
        // The read grant lets the receiving viewer open the content uri from this app's provider.
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no installed app handles image viewing, so the toast
        // branch is taken.
        if (intent2.resolveActivity(getPackageManager()) != null) {
            startActivity(intent2);
            finish();
        } else {
            Toast.makeText(this, "No Receiver", Toast.LENGTH_LONG).show();

        }
        finish();

    }

    public Bitmap saveView() {


        // The capture covers the whole layout as currently drawn, including the photo, flag image
        // and stickers.
        View viewG = findViewById(R.id.layout);
        // The drawing cache must be enabled before getDrawingCache returns a bitmap of the view;
        // the bitmap returned belongs to the view's cache.
        viewG.setDrawingCacheEnabled(true);
        return viewG.getDrawingCache();
    }

    //Save the Image to Device
    private boolean saveBitmap(Bitmap bitmap) {
        // The name has second resolution (eight date digits, an underscore, six time digits), so
        // two saves in the same second use the same file name and the later one overwrites it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imageFileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        saveFilePath = new File(imageFileFolder, "EDITED_IMG_" + timeStamp + ".jpg");
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (OutputStream out = new FileOutputStream(saveFilePath)) {
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            // The exception text is shown to the user, and false tells both callers to stop before
            // building a uri.
            Toast.makeText(SaveActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            return false;
        }
        // Only a file that was written whole is named; callers stop when writing threw.
        finalImagePath = saveFilePath.getAbsolutePath();
        return true;

    }

    //Add Saved Image to Gallery
    private void galleryAddPic() {
        // saveBitmap must run first because it sets saveFilePath and finalImagePath, which the
        // following lines read.
        Bitmap bitmap = saveView();
        if (!saveBitmap(bitmap)) return;
        File f = new File(finalImagePath);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media scanner is given a plain file uri, built separately from the provider uri
        // assigned next.
        Uri contentUri = Uri.fromFile(f);
        // Other apps get the file through the provider; the media scanner takes its path.
        uri = FileProvider.getUriForFile(SaveActivity.this, "com.app.ProfileDp.provider", saveFilePath);
        mediaScanIntent.setData(contentUri);
        // The broadcast asks the media scanner to index the new file so it shows in the gallery.
        this.sendBroadcast(mediaScanIntent);

        Toast.makeText(SaveActivity.this, "Image Saved to Pictures", Toast.LENGTH_SHORT).show();
    }

    public void shareIntentSpecificApps(String subject, String msg, String description) {
        // Asks the package manager which activities accept a plain-text ACTION_SEND, then builds
        // one explicit intent for each matching activity.
        Intent intent = new Intent();
        ArrayList<Intent> arrTargetedShareIntents = new ArrayList<>();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");

        PackageManager pm = getPackageManager();
        // Flags 0 applies no extra filtering to the query.
        final List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        String packageName = "";
        String activityName = "";

        for (int i = 0; i < resInfos.size(); i++) {
            packageName = resInfos.get(i).activityInfo.packageName;
            activityName = resInfos.get(i).activityInfo.name;

            Log.d("System Out", "Package Name : " + packageName);
            Log.d("System Out", "Name : " + activityName);


            // contains matches the substring anywhere in the package name, so each activity of a
            // matching package gets its own intent.
            if (packageName.contains("com.facebook") || packageName.contains("com.whatsapp")) {

                //Create new Intent
                Intent shareIntent = new Intent();
                // An explicit component sends each intent straight to that one activity instead of
                // to a resolver.
                shareIntent.setComponent(new ComponentName(packageName, activityName));
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The text is the subject and the message joined by a newline.
                shareIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + msg);
                BitmapFactory.decodeFile(description);
                // Attaches the uri the caller set before this call, so a share always points at
                // the file saved just before.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                shareIntent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                arrTargetedShareIntents.add(shareIntent);


            }
        }

        // When no installed package matches, only a toast is shown and no chooser opens.
        if (arrTargetedShareIntents.isEmpty()) {
            Toast.makeText(this, "No apps to share !", Toast.LENGTH_SHORT).show();
        } else {
            // The first intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS; removing it first keeps it from being listed twice, for
            // example three matches give one main intent plus two extras.
            Intent chooserIntent = Intent.createChooser(arrTargetedShareIntents.remove(0), "Share Articles");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrTargetedShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        }


    }

    /**
     * resizeText runs last because the size is fitted to the text, typeface and maximum size set
     * above it. The font file must exist in assets.
     */
    public void addTextSticker(String text, int color) {
        // Each call makes a new sticker, so every confirmed text is added as a separate layer.
        sticker = new TextSticker(this);
        sticker.setText(text);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/scrib.TTF");
        sticker.setTypeface(typeface);
        // resizeText fits the text size no larger than this bound.
        sticker.setMaxTextSize(40);
        sticker.setTextColor(color);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();

        stickerView.addSticker(sticker);
    }

    protected void bindLinearLayoutManagers(RecyclerView recyclerView, boolean isVertical) {
        //creating a layout Manager
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * ButterKnife routes taps on these six views to this one method.
     */
    @OnClick({R.id.txtShowFlags, R.id.txtShowStickers, R.id.txtSaveImage, R.id.txtShareImage, R.id.txtAddText, R.id.btnSave})
    public void onViewClicked(View view) {
        // Every button hides the text panel first; the add-text case then decides whether to show
        // it again.
        mContainerText.setVisibility(View.GONE);
        switch (view.getId()) {

            case R.id.txtShowFlags:
                // isFlags is set before the list is swapped, so taps on the new cards are handled
                // in the right mode.
                isFlags = true;
                // The whole list is replaced, and notifyDataSetChanged makes the RecyclerView
                // rebind every visible card.
                recycleAdapter.clear();

                recycleAdapter.add(arrFlags);
                recycleAdapter.notifyDataSetChanged();
                break;
            case R.id.txtShowStickers:
                isFlags = false;

                recycleAdapter.clear();

                recycleAdapter.add(arrStickers);
                recycleAdapter.notifyDataSetChanged();
                break;
            case R.id.txtAddText:
                // Toggles the panel using isTextContainer.
                if (isTextContainer) {
                    isTextContainer = false;
                    mContainerText.setVisibility(View.GONE);
                } else {
                    isTextContainer = true;
                    mContainerText.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.btnSave:
                // Empty text returns before the colour dialog is built, so no blank sticker can be
                // added.
                if (mEdtText.getText().toString().isEmpty()) {
                    return;
                }


                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(SaveActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                builder.setTitle("ColorPicker Dialog");
                builder.setPreferenceName("MyColorPickerDialog");
                builder.setPositiveButton("Confirm", new ColorListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope) {

                        // The text is read when the colour is confirmed, and the field is then
                        // cleared for the next entry.
                        addTextSticker(mEdtText.getText().toString(), envelope.getColor());
                        mEdtText.setText("");


                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();

                break;
            case R.id.txtSaveImage:
                // Save Image
                stickerView.invalidate();
                galleryAddPic();

                break;
            case R.id.txtShareImage:
                stickerView.invalidate();
                // Share writes its own file and builds the provider uri itself, without the
                // media-scanner broadcast that the save branch sends.
                if (!saveBitmap(saveView())) break;
                // share the image that was just written
                uri = FileProvider.getUriForFile(SaveActivity.this, "com.app.ProfileDp.provider", saveFilePath);
                // The subject and message become the text extras; the file itself travels as the
                // uri set on the line above.
                shareIntentSpecificApps("https://play.google.com/store/search?q=sample_maker&hl=en", "Profile dp ", "https://play.google.com/store/search?q=sample_maker&hl=en");

                break;
        }
    }

}
