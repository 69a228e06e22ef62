// Stand-in for Google Mobile Ads' RewardItem: the reward for a watched video. The app only uses
// it as a parameter type, and no video ever plays here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
