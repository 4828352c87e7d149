/*
 * Callbacks for rewarded video: failure with reward flag, or reward.
 */
package com.elvilia.miad;

public interface RewardAdListener {
    void videoFailed(boolean isReward);
    void videoReward();
}
