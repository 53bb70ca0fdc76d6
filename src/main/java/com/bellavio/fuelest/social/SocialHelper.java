/*
 * Builds a plain-text send intent aimed at one installed social client. findSocialClient asks the
 * package manager which activities accept text/plain sends, and getClient picks the first known
 * package for the chosen network. The intent is returned carrying that package and the message, or
 * null when no known client is installed.
 */
package com.bellavio.fuelest.social;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;

import java.util.List;

public class SocialHelper extends Binder {

    public static final int TWITTER = 1;

    public static final int FACEBOOK = 2;

    private static final String type = "text/plain";

    private static final String[] twitterClients = new String[]{
            "com.twitter.android",
            "com.twidroid",
            "com.handmark.tweetcaster",
            "com.thedeck.android"
    };

    private static final String[] facebookClients = new String[]{
            "com.facebook.katana"
    };

    
    public static Intent findSocialClient(Activity act, int network, String msg) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        final PackageManager pm = act.getPackageManager();
        final List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Any network value other than TWITTER, not only FACEBOOK, uses the Facebook list.
        String[] client = network == TWITTER ? twitterClients : facebookClients;
        final String pkg = getClient(client, activityList);
        if (!pkg.isEmpty()) {
            shareIntent.setPackage(pkg);
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        } else {
            shareIntent = null;
        }
        return shareIntent;
    }

    /**
     * The outer loop over the known list sets priority: the first list entry with any installed
     * match wins, whatever order the activities come in. The prefix match also accepts packages
     * whose names extend a listed one. Returns an empty string when nothing matches.
     */
    private static String getClient(String[] socialList, List<ResolveInfo> activityList) {
        for (int i = 0; i < socialList.length; i++) {
            for (ResolveInfo app : activityList) {
                final String pkg = app.activityInfo.packageName;
                if (pkg != null && pkg.startsWith(socialList[i])) {
                    return pkg;
                }
            }
        }
        return "";
    }

}
