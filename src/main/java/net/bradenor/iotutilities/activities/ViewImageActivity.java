package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Shows one image full screen. Source (R.string.viewimageactivity_source): a URL, or a drawable id
 * when R.string.viewimageactivity_type is R.string.viewimageactivity_type_local. Optional title
 * under R.string.viewimageactivity_title.
 */
public class ViewImageActivity extends AppCompatActivity {

    ImageView ImageOutputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        String title = getIntent().getStringExtra(getString(R.string.viewimageactivity_title));
        getSupportActionBar().setTitle(title != null ? title : "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageOutputView = findViewById(R.id.activity_view_image_imageview);
        if (getString(R.string.viewimageactivity_type_local).equals(getIntent().getStringExtra(getString(R.string.viewimageactivity_type)))) {
            ImageOutputView.setImageResource(getIntent().getIntExtra(getString(R.string.viewimageactivity_source), 0));
        } else {
            Glide.with(this).load(getIntent().getStringExtra(getString(R.string.viewimageactivity_source))).into(ImageOutputView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
