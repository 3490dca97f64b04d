package com.taltevo.android.forum;

import com.taltevo.rest.forum.PostDTO;

/** A post as shown in a post list, wrapping its PostDTO. */
public class Post {
    private final PostDTO mPostDTO;

    public Post(PostDTO postDTO) {
        mPostDTO = postDTO;
    }

    public PostDTO getPostDTO() {
        return mPostDTO;
    }
}
