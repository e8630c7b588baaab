package app.benefit.option;

/**
 * An option row of the account and card screens: an icon, a title and a description, each a
 * resource id. Subclasses fix some of them and take the others from their constructor.
 */
public abstract class ProductOptionBase implements ProductOption {
    private final int iconRes;
    private final int titleRes;
    private final int descriptionRes;

    public ProductOptionBase(int iconRes, int titleRes, int descriptionRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public int getDescriptionRes() {
        return this.descriptionRes;
    }
}
