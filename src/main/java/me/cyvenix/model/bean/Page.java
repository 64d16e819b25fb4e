/*
 * Holds one page of text as a list of lines plus an int type. The list is created only by the
 * first addLine, so getLines returns null until a line is added or a list is set.
 */
package me.cyvenix.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Page implements Serializable
{
    private List<String> lines;
    private int          type;

    public void addLine(String line)
    {
        if (lines == null)
        {
            lines = new ArrayList();
        }
        // After setLines, lines are appended to the caller's list itself, so the caller sees every
        // added line.
        lines.add(line);
    }

    public List<String> getLines()
    {
        return this.lines;
    }

    public int getType()
    {
        return this.type;
    }

    public void setLines(List<String> lines)
    {
        this.lines = lines;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String toString()
    {
        return "Page{type=" + this.type + ", lines=" + this.lines + '}';
    }
}
