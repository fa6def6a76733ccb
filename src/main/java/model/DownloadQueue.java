package model;

import com.ralsavia.reader.util.JsonModel;

/** The download queue as the API returns it. */
public class DownloadQueue extends JsonModel {
}
