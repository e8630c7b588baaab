/*
 * Marker type shared by profile events such as FetchDataState and UpdateBottomSheetState.
 */
package app.account.profile;

public interface AccountEvent {
}
