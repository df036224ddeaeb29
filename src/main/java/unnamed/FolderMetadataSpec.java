/*
 * Holds a fixed checklist of six folder metadata sources, each enabled, and turns scan or podcast
 * settings into a SettingPair.
 */
package unnamed;

import java.util.List;

public abstract class FolderMetadataSpec {
  public static final ChecklistModel metadataChecklist;

  static {
    // Items are listed in the order the checklist shows them; each pairs a key with a display
    // label.
    List list = CommonUtils.listOf(new ChecklistItem[]{new ChecklistItem("folderStructure", "Folder structure", true), new ChecklistItem("audioMetatags", "Audio file meta tags OR ebook metadata", true), new ChecklistItem("nfoFile", "NFO file", true), new ChecklistItem("txtFiles", "desc.txt & reader.txt files", true), new ChecklistItem("opfFile", "OPF file", true), new ChecklistItem("absMetadata", "Audiobookshelf metadata file", true)});
    metadataChecklist = new ChecklistModel(list);
  }

  public static final SettingPair toPair(ScanSettings scanSettings) {
    // High goes first and low second; the podcast overload below keeps the same order.
    return new SettingPair(scanSettings.high, scanSettings.low);
  }

  public static final SettingPair toPair(PodcastSettings podcastSettings) {
    return new SettingPair(podcastSettings.high, podcastSettings.low);
  }
}
