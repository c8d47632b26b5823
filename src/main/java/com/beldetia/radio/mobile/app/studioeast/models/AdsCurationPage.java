/*
 * Curation page metadata that carries only an id, set through the inherited setter once the
 * default parent constructor has run.
 */
package com.beldetia.radio.mobile.app.studioeast.models;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;

public class AdsCurationPage extends CurationPagesMetadata {
    public AdsCurationPage(String id) {
        super();
        setId(id);
    }
}
