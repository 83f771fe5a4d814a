package app.viewmodel.group;

/**
 * The view model variable of the main screen's tab container binding (activity_main2); the
 * binding reads no member of it.
 */
public class TabsViewModel {
}
