/*
 * A process-wide singleton holds the playback queue and the index of its current item. Every
 * method synchronizes on the instance, so a list and its index are always read and written
 * together.
 */
package unnamed;

import com.solrotro.bulgaria.model.RadioModel;

import java.util.ArrayList;

public final class MusicDataManager {
  private static final MusicDataManager INSTANCE = new MusicDataManager();
  private final ArrayList<RadioModel> listPlaying = new ArrayList<>();
  /**
   * -1 means there is no current item.
   */
  private int currentIndex = -1;

  public static MusicDataManager getInstance() {
    return INSTANCE;
  }

  public synchronized void setListPlaying(ArrayList<RadioModel> list, RadioModel current) {
    listPlaying.clear();
    listPlaying.addAll(list);
    // indexOf matches by equals. If current isn't in the list the index stays -1, so
    // getCurrentModel returns null while next() starts at the first item.
    currentIndex = listPlaying.indexOf(current);
  }

  public synchronized RadioModel getCurrentModel() {
    return currentIndex >= 0 && currentIndex < listPlaying.size() ? listPlaying.get(currentIndex) : null;
  }

  public synchronized RadioModel next() {
    if (listPlaying.isEmpty())
      return null;
    // Wraps around: with three items, index 2 becomes 0, and -1 also becomes 0.
    currentIndex = (currentIndex + 1) % listPlaying.size();
    return listPlaying.get(currentIndex);
  }

  /** Removes the item; when it was the current one, next() gives the item that followed it. */
  public synchronized void removeByPath(String path) {
    for (int i = 0; i < listPlaying.size(); i++) {
      if (listPlaying.get(i).getPath().equalsIgnoreCase(path)) {
        listPlaying.remove(i);
        // Stepping back keeps the index on the same item. With current 2 and item 1 removed, the
        // index becomes 1, which still points at that item.
        if (i <= currentIndex)
          currentIndex--;
        return;
      }
    }
  }
}
