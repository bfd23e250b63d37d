/*
 * Fragment that shows the student card from a StudentCardViewModel obtained from its parent
 * fragment. On view creation it saves the screen brightness and observes the card LiveData. Each
 * delivered card is bound, and the screen goes to full brightness when a barcode should show.
 * onPause restores the saved brightness and onResume reapplies the cached card, so full brightness
 * returns after each pause. Static helpers load card logos through Glide from either a URL or
 * base64 data.
 */
package app.studentcard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.bindingadapters.BaseFragment;
import app.databinding.StudentCardBinding6;
import com.bumptech.glide.request.RequestOptions;
import app.util.CrashReporter;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.Cards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.models.user.StudentCardLogo;

import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Fragment that shows the student card
 */
public class StudentCardBindingAdapters extends BaseFragment<StudentCardBinding6, StudentCardViewModel> {
    /**
     * Set in onViewCreated and passed back in onPause.
     */
    private Float brightness;

    @Override
    protected int getLayoutId() {
        return com.velsazo.mijncheapp.R.layout.student_card_container_fragment;
    }

    @Override
    public ViewModelProvider createViewModelFactory() {
        // Scoping to the parent fragment gives this fragment the same view model instance as its
        // parent.
        return new ViewModelProvider(this.getParentFragment());
    }

    @Override
    public void refreshData() {
    }

    /**
     * Runs from the observer and from onResume. A null card is still bound, and brightness is only
     * ever raised here, never lowered.
     */
    private void onCardLoaded(StudentCard card) {
        this.binding.setStudentCard(card);
        // Turn up the brightness of the screen if the barcode is available
        if (card != null && card.getStudentBarcode() != null && card.getStudentBarcode().getValue() != null
                && !card.getStudentBarcode().getValue().isEmpty()
                && this.viewModel.shouldShowBarcode()) {
            ViewUtils.setScreenBrightness(1f, this.getActivity());
        }
    }

    /**
     * A decode failure is reported and leaves logoBytes null, which hides the view. A load failure
     * hides the view only when there is no fallback drawable; otherwise Glide shows that drawable.
     * Both listeners return false, so Glide still does its default target handling.
     */
    private static void loadBase64Logo(ImageView logoView, String logoData, Drawable drawable) {
        byte[] logoBytes = null;
        try {
            logoBytes = Base64.decode(logoData, Base64.DEFAULT);
        } catch(IllegalArgumentException e) {
            CrashReporter.logError("StudentCardContainerFragment()_loadBase64 threw an error: " + e.getMessage() + ". Parsing failed with the following imageBlob: " + logoData, new IllegalArgumentException(e));
        }

        if (logoBytes != null && logoView.getContext() != null) {
            RequestBuilder request = Glide.with(logoView.getContext()).asBitmap().load(logoBytes);
            request = (RequestBuilder) request.error(drawable);
            request.apply(RequestOptions.decodeTypeOf(Bitmap.class)).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    if (drawable == null)
                        logoView.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    logoView.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(logoView);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    /**
     * Decode base64 image data and load with Glide.
     *
     * @param logoView ImageView to load image in
     * @param encodedImageBlob The base64 encoded image
     */
    public static void bindBase64Logo(ImageView logoView, String encodedImageBlob) {
        // An empty value or exactly "AA==" hides the view without any decoding.
        if (TextUtils.isEmpty(encodedImageBlob) || encodedImageBlob.equals("AA==")) {
            logoView.setVisibility(View.GONE);
        } else {
            loadBase64Logo(logoView, encodedImageBlob, null);
        }
    }

    /**
     * Missing logo, type or data shows the placeholder. A "url" type with an invalid URL, or any
     * type other than "url" and "base64", leaves the view as it was.
     */
    public static void bindLogo(ImageView imageView, StudentCardLogo logo, Drawable placeHolder) {
        if (logo == null || TextUtils.isEmpty(logo.getType()) || TextUtils.isEmpty(logo.getData())) {
            imageView.setImageDrawable(placeHolder);
        } else {
            if (logo.getType().equals("url")) {
                if (URLUtil.isValidUrl(logo.getData())) {
                    ((RequestBuilder) Glide.with(imageView.getContext()).load(logo.getData()).error(placeHolder)).into(imageView);
                }
            } else if (logo.getType().equals("base64")) {
                loadBase64Logo(imageView, logo.getData(), placeHolder);
            }
        }
    }

    private void observeCard() {
        // Observing with the view lifecycle owner ties delivery to the fragment's view, not to the
        // fragment itself.
        this.viewModel.getStudentCardLive().observe(this.getViewLifecycleOwner(), this::onCardLoaded);
    }

    /**
     * Restore the screen brightness saved in onViewCreated
     */
    @Override
    public void onPause() {
        super.onPause();
        // Undoes the full brightness set in onCardLoaded.
        ViewUtils.setScreenBrightness(brightness, this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses the last cards value, because the observer does not fire again for an unchanged
        // value.
        Cards cards = this.viewModel.cards.getValue();
        if (cards != null) {
            onCardLoaded(cards.getStudentCard());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // Get current screen brightness, used to reapply when fragment is paused
        brightness = ViewUtils.getScreenBrightness(this.getActivity());

        // The brightness is saved before observation starts, so the stored value comes from before
        // any raise by onCardLoaded.
        observeCard();
    }
}
