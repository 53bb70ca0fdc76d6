/*
 * Holds one content page with its title and html.
 */
package com.bellavio.fuelest.database.model;

import android.provider.BaseColumns;

import com.bellavio.fuelest.services.model.ViewsResponse;

import sk.net.zenvatro.annotations.Column;
import sk.net.zenvatro.annotations.PrimaryKey;

public class View {

    @SuppressWarnings("FieldCanBeLocal")
    @Column(name = BaseColumns._ID, type = Column.Type.INT)
    private @PrimaryKey int id;

    @Column(constrain = 200, type = Column.Type.VARCHAR)
    private String title;

    @Column(type = Column.Type.TEXT)
    private String html;


    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getHtml() { return html; }

    /**
     * The id comes from the caller, not the response; ViewsGateway loads a page by Type ordinal,
     * so ABOUT reads the page stored with id 0 and HOW_IT_WORKS the one with id 1.
     */
    public static View fromResponse(int id, ViewsResponse.View viewResponse) {
        View view = new View();
        view.id = id;
        view.title = viewResponse.title;
        view.html = viewResponse.html;
        return view;
    }

}
