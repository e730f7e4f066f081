#!/usr/bin/env python3
"""Stand-in for the app's music server, which cannot be had: a small HTTP server for this machine.

It serves every endpoint of the app's ApiService (api/ApiService.kt) from songs.json beside it, and
the songs' audio at the urls its song details give (a short WAV tone made for each song, which
ExoPlayer and MediaPlayer read whatever the file is named). Every answer is computed from the
request. Songs marked "refused" have a detail, but their audio is refused (HTTP 403).

    python3 stubs/server/music_server.py [--port N]     (N = 0 picks a free port)

It prints "listening on <port>" once it serves. Point the app at it with the system property
music.server=http://127.0.0.1:<port>/ (see NetworkClient).
"""
import argparse
import json
import math
import os
import random
import struct
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'songs.json'), encoding='utf-8'))
SONGS = {song['id']: song for song in DATA['songs']}
RATE = 8000


def info(song, url=''):
    return {'id': song['id'], 'name': song['name'], 'singer': song['singer'], 'duration': song['duration'],
            'cover': '', 'url': url}


def page(songs):
    return {'code': 200, 'msg': 'ok', 'data': {'total': len(songs), 'list': [info(s) for s in songs]}}


def tone(song_id, seconds=2):
    """A mono 16-bit WAV of a tone whose pitch follows the song id."""
    frequency = 220 + song_id % 400
    samples = b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * frequency * n / RATE)))
                       for n in range(RATE * seconds))
    header = b'RIFF' + struct.pack('<I', 36 + len(samples)) + b'WAVEfmt ' + struct.pack(
        '<IHHIIHH', 16, 1, 1, RATE, RATE * 2, 2, 16) + b'data' + struct.pack('<I', len(samples))
    return header + samples


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path.startswith('/audio/'):
            return self.audio(url.path[len('/audio/'):].split('.')[0])
        route = {
            '/song/list': lambda q: page(DATA['songs'][:30]),
            '/music/list': lambda q: page(DATA['songs']),
            '/recommend/list': self.recommend,
            '/song/search': self.search,
            '/playlist/detail': self.playlist,
            '/song/detail': self.detail,
        }.get(url.path)
        if route is None:
            return self.send_json({'code': 404, 'msg': 'no such endpoint'}, 404)
        try:
            self.send_json(route(query))
        except (KeyError, ValueError) as e:
            self.send_json({'code': 400, 'msg': 'bad request: %s' % e}, 400)

    def recommend(self, q):
        picked = random.sample(DATA['songs'], min(10, len(DATA['songs'])))
        return {'code': 200, 'result': [{'song': {
            'id': s['id'], 'name': s['name'], 'dt': s['duration'], 'fee': 0,
            'al': {'picUrl': ''}, 'ar': [{'name': s['singer']}]}} for s in picked]}

    def search(self, q):
        name = q['name'].lower()
        return page([s for s in DATA['songs'] if name in s['name'].lower()])

    def playlist(self, q):
        ids = DATA['playlists'].get(str(int(q['id'])))
        if ids is None:
            return {'code': 404, 'msg': '歌单不存在'}
        return page([SONGS[i] for i in ids])

    def detail(self, q):
        song = SONGS.get(int(q['id']))
        if song is None:
            return {'code': 404, 'msg': '歌曲不存在'}
        url = 'http://%s/audio/%d.mp3' % (self.headers.get('Host'), song['id'])
        return {'code': 200, 'msg': 'ok', 'data': info(song, url)}

    def audio(self, name):
        song = SONGS.get(int(name)) if name.isdigit() else None
        if song is None:
            return self.send_json({'code': 404, 'msg': '歌曲不存在'}, 404)
        if song.get('refused'):
            return self.send_json({'code': 403, 'msg': 'refused'}, 403)
        body = tone(song['id'])
        self.send_response(200)
        self.send_header('Content-Type', 'audio/wav')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, answer, status=200):
        body = json.dumps(answer, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        pass


if __name__ == '__main__':
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=18765)
    server = ThreadingHTTPServer(('127.0.0.1', parser.parse_args().port), Handler)
    print('listening on %d' % server.server_address[1], flush=True)
    server.serve_forever()
