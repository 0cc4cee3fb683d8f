/*
 * Shows an information page. The back button is wired to an IndexedClickListener, and the privacy
 * text scrolls on its own. When an ARG_FILE_PATH argument is given, a WebView loads that path and
 * takes the text's place.
 */
package app.evreren;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.listeners.IndexedClickListener;

public class InformationFragment extends BaseFragment {

        public Button backButton;
        public WebView webView;
        public TextView privacyTextView;
        public String filePath;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                if (getArguments() != null) {
                        // Without arguments filePath stays null, and the text view stays shown.
                        filePath = getArguments().getString("ARG_FILE_PATH");
                }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                return inflater.inflate(LayoutIds.fragment_information, container, false);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
                backButton = view.findViewById(ViewIds.back_button);
                webView = view.findViewById(ViewIds.webView);

                backButton.setOnClickListener(new IndexedClickListener(this, 3));

                privacyTextView = view.findViewById(ViewIds.privacyTextView);
                // ScrollingMovementMethod lets the TextView scroll its own text without a
                // surrounding ScrollView.
                privacyTextView.setMovementMethod(new ScrollingMovementMethod());

                if (filePath != null && !filePath.isEmpty()) {
                        WebSettings settings = webView.getSettings();
                        // LOAD_NO_CACHE fetches the page again on each load instead of using a
                        // cached copy.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                        webView.setVisibility(View.VISIBLE);
                        privacyTextView.setVisibility(View.GONE);
                        // A plain WebViewClient keeps link navigation inside this WebView instead
                        // of passing it to another app.
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl(filePath);
                }
        }

}
