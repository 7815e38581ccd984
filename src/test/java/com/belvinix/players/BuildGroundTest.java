package com.belvinix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belvinix.players.databinding.FragmentCollectBinding;
import com.belvinix.players.databinding.FragmentCollectBindingImpl;
import com.belvinix.players.filler.FillerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.github.mitavo.circle.CircleTextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's own parts: manifest, aapt resources with the library attrs, data binding. */
@RunWith(RobolectricTestRunner.class)
public class BuildGroundTest {

    @Test
    public void fillerActivityFromTheManifestShowsItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillerActivity.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity activity = Robolectric.buildActivity(FillerActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.tv_text_qmzkrd));
    }

    @Test
    public void circleTextViewDrawsItsAttrs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_banner_slider, null);
        CircleTextView ok = root.findViewById(R.id.ct_ok);
        ok.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ok.layout(0, 0, 400, 100);
        ok.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));

        GradientDrawable background = (GradientDrawable) ok.getBackground();
        assertEquals(0xFFF26CAF, background.getColor().getDefaultColor());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(24 * density, background.getCornerRadius(), 0.01f);
    }

    @Test
    public void dataBindingInflatesAndBindsTheAdapter() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentCollectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_collect, null, false);
        assertTrue(binding instanceof FragmentCollectBindingImpl);

        VideoViewModel viewModel = new VideoViewModel(activity.getApplication());
        AllVideoFragmentAdapter adapter = new AllVideoFragmentAdapter(activity, new ArrayList<>(), binding.collectList, activity);
        viewModel.getCollectListAdapter().setValue(adapter);
        binding.setLifecycleOwner(activity);
        binding.setVvm(viewModel);
        binding.executePendingBindings();
        assertSame(adapter, binding.collectList.getAdapter());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
