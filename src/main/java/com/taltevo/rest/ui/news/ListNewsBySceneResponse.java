/*
 * The payload of a scene's news listing: the brief news items, a render URL and a needUseUrl flag.
 */
package com.taltevo.rest.ui.news;

import com.taltevo.rest.news.BriefNewsDTO;

import java.util.List;

public class ListNewsBySceneResponse {
    private List<BriefNewsDTO> newsList;
    private String renderUrl;
    /**
     * Held as a Byte rather than a boolean, so it is null when unset.
     */
    private Byte needUseUrl;

    public List<BriefNewsDTO> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<BriefNewsDTO> newsList) {
        this.newsList = newsList;
    }

    public String getRenderUrl() {
        return renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    public Byte getNeedUseUrl() {
        return needUseUrl;
    }

    public void setNeedUseUrl(Byte needUseUrl) {
        this.needUseUrl = needUseUrl;
    }
}
