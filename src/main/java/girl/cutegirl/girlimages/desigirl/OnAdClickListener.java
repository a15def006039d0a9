package girl.cutegirl.girlimages.desigirl;

/**
 * Told which promo tile was tapped.
 */
public interface OnAdClickListener {
    /**
     * position indexes the adapter's list. isInstalled is false from AdImageAdapter.
     */
    void onAdClick(int position, Boolean isInstalled);
}
