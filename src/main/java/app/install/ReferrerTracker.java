/*
 * Holds the shared coroutine scope and the attribution logic. applyChannelRules reads a JSON rule
 * set from Firebase Remote Config, stores the VPN guide flag and the matched channel value in
 * preferences, and reports whether the referrer counts as organic. reportAttribution then reads
 * those values with the cloak and first-run flags and sends each as a separate stat, and
 * needsVpnGuide works from the same preferences. The listener calls applyChannelRules before
 * reportAttribution, because the latter only reads what the former wrote.
 */
package app.install;

import app.session.AppConfig;
import config.FirebaseConfig;
import app.prefs.PrefsManager;
import app.tracking.AdReporter;
import app.ui.FirebaseHolder;
import app.util.CoreUtils;
import kotlin.collections.MapsKt;

import com.google.gson.Gson;
import com.dalreza.kowwu.peoyw.bachannel.HuwOwItem;
import com.dalreza.kowwu.peoyw.bachannel.Nsd26;
import com.dalreza.kowwu.peoyw.bachannel.SqChannelRule;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class ReferrerTracker {
    /**
     * MainScope is never cancelled here, so the upload coroutine launched in it can outlive the
     * listener.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Remote Config key whose value goes through AppConfig.decodeConfig before JSON parsing.
     */
    public static final String channelRulesKey = "kkirw_2";

    /**
     * True unless a cloaked, non-organic install has the VPN guide turned off.
     */
    public static final boolean needsVpnGuide() {
        // With no stored prefs the defaults are cloak "earwig" and organic true, so a fresh
        // install gets true.
        if (CoreUtils.equalsNullSafe(PrefsManager.prefs().getString("sq_cloak_value", "earwig"), "homotopy")
                && !PrefsManager.prefs().getBoolean("sq_is_organic", true)) {
            // Example: cloak "homotopy", non-organic, first-run false gives false whatever the
            // guide flag; with first-run true the stored guide flag (default true) decides.
            if (PrefsManager.prefs().getBoolean("sq_first_value", true)) {
                return PrefsManager.prefs().getBoolean("sq_first_vpn_guide", true);
            }
            return false;
        }
        return true;
    }

    /**
     * Reports the cloak, organic, first-run, channel and VPN guide state under one of two event names.
     */
    public static final void reportAttribution() {
        // Both flags must be set, or nothing is sent; sessionActive is set by the listener on an
        // OK referrer response.
        if (AppConfig.sessionActive) {
            if (AppConfig.resumed) {
                // The paused flag only picks the event name, "f9_j1_v2g6" when set and
                // "m4_w2_q8t5" otherwise; both branches send the same five parameters in the same
                // order.
                boolean isPaused = AppConfig.paused;
                String statValue = "";

                if (isPaused) {
                    // Any stored cloak value other than the default "earwig" is reported as
                    // "baiiow".
                    if (CoreUtils.equalsNullSafe(PrefsManager.prefs().getString("sq_cloak_value", "earwig"), "earwig")) {
                        statValue = "eerio";
                    } else {
                        statValue = "baiiow";
                    }

                    // statValue is reused for each parameter, so each stat call must run before the
                    // next reassignment.
                    AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("huws_p", statValue)));

                    boolean isOrganic = PrefsManager.prefs().getBoolean("sq_is_organic", true);
                    if (isOrganic) {
                        statValue = "org_is";
                    } else {
                        statValue = "org_no";
                    }

                    AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("sq_or", statValue)));

                    boolean isFirst = PrefsManager.prefs().getBoolean("sq_first_value", true);
                    if (isFirst) {
                        statValue = "poows";
                    } else {
                        statValue = "ngdhs";
                    }

                    AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("vgd_2", statValue)));

                    // Defaults to "zir" only when applyChannelRules has never written it; with no
                    // rule list it holds an empty string.
                    String referrerValue = PrefsManager.prefs().getString("sq_referrer_value", "zir");

                    CoreUtils.requireNonNull(referrerValue);
                    AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("hghd_2", referrerValue)));

                    // Evaluated at send time, so it reflects the guide flag that applyChannelRules
                    // just stored.
                    AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("jhds_2", needsVpnGuide() ? "anwosl" : "aains")));
                } else {
                    if (CoreUtils.equalsNullSafe(PrefsManager.prefs().getString("sq_cloak_value", "earwig"), "earwig")) {
                        statValue = "eerio";
                    } else {
                        statValue = "baiiow";
                    }

                    AdReporter.sendStatMap("m4_w2_q8t5", MapsKt.mapOf(new Pair<>("huws_p", statValue)));

                    boolean isOrganic = PrefsManager.prefs().getBoolean("sq_is_organic", true);
                    if (isOrganic) {
                        statValue = "org_is";
                    } else {
                        statValue = "org_no";
                    }

                    AdReporter.sendStatMap("m4_w2_q8t5", MapsKt.mapOf(new Pair<>("sq_or", statValue)));

                    boolean isFirst = PrefsManager.prefs().getBoolean("sq_first_value", true);
                    if (isFirst) {
                        statValue = "poows";
                    } else {
                        statValue = "ngdhs";
                    }

                    AdReporter.sendStatMap("m4_w2_q8t5", MapsKt.mapOf(new Pair<>("vgd_2", statValue)));

                    String referrerValue = PrefsManager.prefs().getString("sq_referrer_value", "zir");

                    CoreUtils.requireNonNull(referrerValue);
                    AdReporter.sendStatMap("m4_w2_q8t5", MapsKt.mapOf(new Pair<>("hghd_2", referrerValue)));

                    AdReporter.sendStatMap("m4_w2_q8t5", MapsKt.mapOf(new Pair<>("jhds_2", needsVpnGuide() ? "anwosl" : "aains")));
                }
            }
        }
    }

    /**
     * Applies the remote channel rules to the referrer; returns false when a rule matches it.
     */
    public static final boolean applyChannelRules(String referrerValue) {
        // If fetching, decoding or parsing throws, the exception is printed and rules stays null,
        // which the second block treats as having no rules.
        SqChannelRule rules = null;
        try {
            FirebaseConfig firebaseConfigManager = FirebaseHolder.sqFireConfig;
            if (firebaseConfigManager == null) {
                CoreUtils.throwUninitialized("sqFireConfig");
            }

            String storedValue = firebaseConfigManager.remoteConfig.getString(channelRulesKey);
            String decodedJson = AppConfig.decodeConfig(storedValue);

            Gson gson = new Gson();
            rules = gson.fromJson(decodedJson, SqChannelRule.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (rules != null) {
                Nsd26 guideSetting = rules.getNsd_26();
                if (guideSetting != null) {
                    // Whenever the rule set has this section, the remote guide flag replaces the
                    // stored one.
                    boolean vpnGuide = guideSetting.getNbsh_00();

                    // VPN Guide flag logic
                    if (AppConfig.paused) {
                        // While paused, a change from the stored guide flag (default true) is
                        // reported; this must happen before the write below, since it compares
                        // against the old value.
                        if (PrefsManager.prefs().getBoolean("sq_first_vpn_guide", true) != vpnGuide) {
                            AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("jnshl", "chanws")));
                        }
                    }

                    PrefsManager.prefs().edit().putBoolean("sq_first_vpn_guide", vpnGuide).commit();
                }
            }

            List<HuwOwItem> items = rules != null ? rules.getHuw_ow() : null;

            // A rule matches when the referrer contains all of its terms and none of its exclusions
            if (items != null) {
                for (HuwOwItem rule : items) {
                    // Matching is by substring, so a term matches anywhere in the referrer.
                    // Example: referrer "a=x&b=y", terms ["x","y"], exclusions ["z"]: termHits 2
                    // equals the term count and exclusionHits is 0, so the rule matches.
                    int termHits = 0;

                    List<String> terms = rule.getNsh_1();
                    for (String term : terms) {
                        if (referrerValue.contains(term)) {
                            termHits++;
                        }
                    }

                    List<String> exclusions = rule.getNbx_2();
                    int exclusionHits = 0;
                    for (String exclusion : exclusions) {
                        if (referrerValue.contains(exclusion)) {
                            exclusionHits++;
                        }
                    }

                    // A rule with an empty term list and no exclusion hits matches any referrer.
                    if (termHits != rule.getNsh_1().size() || exclusionHits != 0) continue;

                    if (AppConfig.paused) {
                        // While paused, a change in the stored channel value is reported before
                        // the new value overwrites it.
                        if (!CoreUtils.equalsNullSafe(PrefsManager.prefs().getString("sq_referrer_value", ""), rule.getNjjsh_3())) {
                            AdReporter.sendStatMap("f9_j1_v2g6", MapsKt.mapOf(new Pair<>("jnshl", "eersd")));
                        }
                    }

                    PrefsManager.prefs().edit().putString("sq_referrer_value", rule.getNjjsh_3()).commit();
                    // Only the first matching rule in list order is applied.
                    return false;
                }
            }

            // No rule list: clear the stored referrer value
            if (rules == null || rules.getHuw_ow() == null) {
                // A rule list with no match skips this, leaving the previous stored value in
                // place.
                PrefsManager.prefs().edit().putString("sq_referrer_value", "").commit();
            }
            // No rule matched, so the install counts as organic.
            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
            // Errors while applying the rules, such as a null term list, default to organic;
            // preference writes made before the error stay in place.
            return true;
        }
    }
}
