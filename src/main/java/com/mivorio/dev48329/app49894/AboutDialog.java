/*
 * Builds the About dialog: the title carries the app name, a themed layout shows the version read
 * from the package manager, and some fixed views are shown or hidden. getVersionName feeds
 * createDialog, which only creates the dialog and leaves showing it to the caller.
 */
package com.mivorio.dev48329.app49894;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialog {

    /**
     * Reads versionName from this app's own PackageInfo; if the package manager can't find the
     * package, the initial default is returned instead.
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        
        return versionName;
    }
    
    static AlertDialog createDialog(Context context) {
        String title = String.format("About %s", context.getString(R.string.app_name));
        // Wrapping the context in the AboutDialog style gives both the inflated views and the
        // builder that theme.
        Context dialogContext = new ContextThemeWrapper(context, R.style.AboutDialog);
        // No parent is passed, so the layout is inflated detached; setView attaches it to the
        // dialog later.
        View dialogView = View.inflate(dialogContext, R.layout.about_dialog, null);
        
        TextView textView;
        // Each lookup is null-checked, so a layout without one of these ids is left as it is.
        textView = (TextView) dialogView.findViewById(R.id.app_version);
        if (textView != null) {
            // The version is formatted into the string resource and the result is parsed as HTML,
            // so markup in the resource shows as styled text.
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getVersionName(context))));
        }
        textView = (TextView) dialogView.findViewById(R.id.app_developer);
        if (textView != null) {
            textView.setText(context.getString(R.string.about_dialog_developed_by_no_link));
            textView.setVisibility(View.VISIBLE);
        }
        
        View view;
        view = dialogView.findViewById(R.id.about_separator);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        
        // GONE takes these views out of layout entirely, so they leave no empty space behind.
        view = dialogView.findViewById(R.id.about_mivorio);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        
        view = dialogView.findViewById(R.id.mivorio_logo);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        
        view = dialogView.findViewById(R.id.mivorio_banner);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        
        // An OK button with a null listener just closes the dialog when pressed.
        AlertDialog dialog = new AlertDialog.Builder(dialogContext)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon)
                .create();
        return dialog;
    }
}
