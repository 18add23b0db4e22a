/*
 * Groups activity entries under one id and name, with id and index lists that start empty, plus a
 * timestamp.
 */
package app.collage.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups entries under one name.
 */
public class ItemData
{
    public int id;
    public String name;
    public List<ActivityEntry> entries;
    public List<Long> entryIds = new ArrayList<Long>();
    public List<Integer> entryIndexes = new ArrayList<Integer>();
    public long timestamp;
}
