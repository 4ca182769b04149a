/*
 * Shows an image whose file path arrives in the launching intent's "path" extra, prepares a
 * content URI for it through a FileProvider, and lets the user share it to a chosen app. onCreate
 * inflates the layout, binds the views, starts an ad request and calls displayView, which decodes
 * the file through compressImage and sets uri. A click on either share view filters the apps that
 * accept plain-text sends by a package-name fragment and opens a chooser whose intents carry uri
 * as their stream. savePic instead captures the on-screen layout, writes it as a JPEG to the
 * public Pictures folder, announces it to the media scanner and opens it in a viewer.
 */
package com.ixnovel.facepaint;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.DSAKeyPairGenerator;
import java.security.interfaces.DSAParams;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareActivity extends AppCompatActivity {

    Sticker currentSticker;

    /**
     * Absolute path of the last JPEG written by saveBitmap; set only after a successful write.
     */
    String finalImagePath;
    @BindView(R.id.imgPhoto)
    ImageView mImgPhoto;
    Bitmap cmpBitmap;
    /**
     * Target file of the latest save attempt; galleryAddPic builds the new content URI from it.
     */
    File saveFilePath;
    boolean isFlags;
    /**
     * Path from the intent's "path" extra, set by compressImage and used by displayView to build
     * the first uri.
     */
    String filePath;
    /**
     * Content URI handed to share and view intents: first the incoming file, then, after a
     * successful save, the saved JPEG.
     */
    Uri uri;
    @BindView(R.id.txtShareWhatsapp)
    TextView mTxtShareWhatsapp;
    @BindView(R.id.txtShareFacebook)
    TextView mTxtShareFacebook;
    boolean isTextContainer;
    @BindView(R.id.blank)
    LinearLayout mBlank;
    AlertDialog alertDialog;
    ImageView imageView;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // Binding must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // displayView runs last, after binding, because it writes into mImgPhoto.
        displayView();
    }

    protected void onCreate(Bundle savedInstanceState, DSAKeyPairGenerator dsaKeyPairGenerator) throws NoSuchAlgorithmException {
        super.onCreate(savedInstanceState);
        dsaKeyPairGenerator.initialize((DSAParams) this, SecureRandom.getInstance("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        displayView();
    }


    /**
     * Decodes and shows the image, then sets uri, which later share intents attach as their
     * stream. The provider serves external storage, where the app's pictures are saved.
     */
    public void displayView() {
        // compressImage also stores filePath, which the URI below is built from, so it must run
        // first.
        Bitmap bitmap = compressImage();
        BitmapDrawable dc = new BitmapDrawable(getResources(), bitmap);
        mImgPhoto.setImageDrawable(dc);

        uri = FileProvider.getUriForFile(ShareActivity.this,
                "com.app.ProfileDp.provider",
                new File(filePath));

    }

    public Bitmap compressImage() {


        filePath = getIntent().getStringExtra("path");


        // If the file cannot be decoded, decodeFile returns null and the getWidth call on the next
        // line throws.
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        // Scaling to the bitmap's own width and height keeps its size, so a 1080x1920 image stays
        // 1080x1920; the result is also kept in cmpBitmap.
        cmpBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
        return cmpBitmap;
    }

    /**
     * Saves the current layout first; galleryAddPic replaces uri with the saved file's URI only
     * when the write succeeds, so after a failed write the viewer is opened on the earlier uri.
     */
    public void savePic() {

        galleryAddPic();

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(uri, "image/*");
        // The read grant lets the viewer app open the content URI, which it has no access to
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // resolveActivity returns null when no installed app can view images, and then only a
        // toast is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(ShareActivity.this, "No Receiver", Toast.LENGTH_LONG).show();
        }

        finish();

    }

    public Bitmap saveView() {

        // Captures the view with id layout through its drawing cache, giving a bitmap of what it
        // currently renders.
        View v1 = findViewById(R.id.layout);
        v1.setDrawingCacheEnabled(true);
        return v1.getDrawingCache();
    }

    private boolean saveBitmap(Bitmap bitmap) {

        // The pattern yields a 15-character stamp, eight date digits, an underscore and six time
        // digits; two saves within the same second get the same name, and the later one overwrites
        // the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File dirName = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        saveFilePath = new File(dirName,
                "EDITED_IMG_" + timeStamp +
                        ".jpg");
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fOut = new FileOutputStream(saveFilePath)) {

            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {

            // Any failure, such as a missing directory or a refused write, is shown as a toast and
            // reported as false, leaving finalImagePath at its previous value.
            Toast.makeText(ShareActivity.this,
                    e.toString(),
                    Toast.LENGTH_LONG).show();
            return false;
        }

        finalImagePath = saveFilePath.getAbsolutePath();
        return true;

    }


    private void galleryAddPic() {


        // Stops before the URI update and the broadcast when the write failed, so nothing is
        // announced for a file that was not written.
        if (!saveBitmap(saveView())) return;


        File f1 = new File(finalImagePath);
        // The media scanner broadcast makes the new file visible to gallery apps. uri is replaced
        // by the saved file's content URI, which viewer and share apps are granted.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        uri = FileProvider.getUriForFile(ShareActivity.this,
                "com.app.ProfileDp.provider",
                saveFilePath);
        // The scan broadcast takes a file URI of the saved path, while viewer and share intents
        // get the content URI built above.
        mediaScanIntent.setData(Uri.fromFile(f1));

        this.sendBroadcast(mediaScanIntent);

        Toast.makeText(ShareActivity.this, "Image Saved to Pictures", Toast.LENGTH_SHORT).show();

    }

    /**
     * Both share views route here; each passes a different package-name fragment that selects the
     * target apps.
     */
    @OnClick({R.id.txtShareFacebook, R.id.txtShareWhatsapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtShareFacebook:
                shareIntentSpecificApps("https://play.google.com/store/search?q=example_developer&hl=en","Profile dp ", "https://play.google.com/store/search?q=example_developer&hl=en", "com.facebook");
                break;
            case R.id.txtShareWhatsapp:
                shareIntentSpecificApps("https://play.google.com/store/search?q=example_developer&hl=en","Profile dp ", "https://play.google.com/store/search?q=example_developer&hl=en", "com.whatsapp");
                break;
        }
    }

    /**
     * Finds every activity that accepts ACTION_SEND with text/plain, keeps those whose package
     * name contains packageName, and builds one explicit intent per match that carries the link
     * text and the image stream.
     */
    public void shareIntentSpecificApps(String appInstallLink, String title, String summary, String packageName) {
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo resInfo : resInfos) {
            String packName = resInfo.activityInfo.packageName;
            String name = resInfo.activityInfo.name;

            Log.d("System Out", "Package Name : " + packName);
            Log.d("System Out", "Name : " + name);

            // contains is a substring test, so a fragment like "com.example" would match both
            // com.example.app and com.example.lite.
            if (packName.contains(packageName)) {
                Intent targetIntent = new Intent();
                // Setting the component makes each intent explicit, aimed at exactly the matched
                // activity.
                targetIntent.setComponent(new ComponentName(packName, name));
                targetIntent.setAction(Intent.ACTION_SEND);
                targetIntent.setType("text/plain");

                targetIntent.putExtra(Intent.EXTRA_SUBJECT, appInstallLink);
                targetIntent.putExtra(Intent.EXTRA_TEXT, appInstallLink + "\n" + title);

                BitmapFactory.decodeFile(summary);

                targetIntent.putExtra(Intent.EXTRA_STREAM, uri);
                targetIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntents.add(targetIntent);
            }

        }
        // With matches, the first intent becomes the chooser's main entry and the rest are offered
        // through EXTRA_INITIAL_INTENTS, so three matches give one base intent plus two extra
        // entries; with none, only a toast appears.
        if (!targetShareIntents.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Share Articles");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        } else {
            Toast.makeText(ShareActivity.this, "No apps to share !", Toast.LENGTH_SHORT).show();
        }
    }
}
