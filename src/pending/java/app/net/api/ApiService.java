package app.net.api;

import java.util.Map;

import k.a.i_2;

import q.f0;
import q.i0;

import t.i0.f_2;
import t.i0.j_2;
import t.i0.l_2;
import t.i0.o_2;
import t.i0.q_2;
import t.i0.r_2;
import t.i0.w;
import t.i0.y;

public interface ApiService {

    /**
     * Multipart form post to a full URL, with per-call headers, named parts and file parts.
     */
    @l_2
    @o_2
    i_2<i0> postForm(@y String url, @j_2 Map<String, String> headers, @r_2 Map<String, f0> parts, @q_2 q.y.b... fileParts);

    /**
     * Streaming GET of part of a resource; range is the raw Range header value.
     */
    @w
    @f_2
    i_2<i0> downloadRange(@t.i0.i_2("Range") String range, @y String url);
}
